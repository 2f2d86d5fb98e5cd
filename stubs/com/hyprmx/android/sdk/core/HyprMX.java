// Stand-in for the HyprMX SDK: initialization answers on the main looper (an empty distributor id
// fails through initializationFailed) and hands out named placements.
package com.hyprmx.android.sdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hyprmx.android.sdk.consent.ConsentStatus;
import com.hyprmx.android.sdk.placement.Placement;

import java.util.HashMap;
import java.util.Map;

public enum HyprMX implements HyprMXIf {
	INSTANCE;

	final Handler main = new Handler(Looper.getMainLooper());
	final Map<String, Placement> placements = new HashMap<>();
	volatile Activity activity;
	volatile ConsentStatus consent;

	public void initialize(final Activity activity, final String distributorId, String userId, ConsentStatus consent,
			final HyprMXInitializationListener listener) {
		this.consent = consent;
		main.post(() -> {
			if (distributorId == null || distributorId.isEmpty()) {
				listener.initializationFailed();
			} else {
				this.activity = activity;
				listener.initializationComplete();
			}
		});
	}

	public synchronized Placement getPlacement(String name) {
		Placement p = placements.get(name);
		if (p == null) {
			p = new Placement(name, main);
			placements.put(name, p);
		}
		return p;
	}

	public Activity getActivity() {
		return activity;
	}
}
