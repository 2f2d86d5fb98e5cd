// Stand-in for the HyprMX SDK: a named placement. Loading answers on the main looper; a shown ad
// is a full-screen placeholder whose tap or Back closes it as finished (the "Rewarded" placement
// rewards its listener).
package com.hyprmx.android.sdk.placement;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXErrors;

public class Placement {
	final String name;
	final Handler main;
	volatile PlacementListener listener;
	volatile boolean available;

	public Placement(String name, Handler main) {
		this.name = name;
		this.main = main;
	}

	public void setPlacementListener(PlacementListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		main.post(() -> {
			available = HyprMX.INSTANCE.getActivity() != null;
			if (available) {
				listener.onAdAvailable(this);
			} else {
				listener.onAdNotAvailable(this);
			}
		});
	}

	public void showAd() {
		final PlacementListener l = listener;
		Activity activity = HyprMX.INSTANCE.getActivity();
		if (!available || activity == null) {
			l.onAdDisplayError(this, HyprMXErrors.DISPLAY_ERROR);
			return;
		}
		available = false;
		final WindowManager wm = activity.getWindowManager();
		View view = new View(activity);
		view.setBackgroundColor(Color.DKGRAY);
		view.setOnClickListener(v -> {
			wm.removeView(v);
			if ("Rewarded".equals(name) && l instanceof RewardedPlacementListener) {
				((RewardedPlacementListener) l).onAdRewarded(this, "coins", 1);
			}
			l.onAdClosed(this, true);
		});
		view.setOnKeyListener(adnetwork.Placeholder.BACK_CLOSES);
		wm.addView(view, new WindowManager.LayoutParams(-1, -1, WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.OPAQUE));
		l.onAdStarted(this);
	}
}
