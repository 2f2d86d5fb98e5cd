// Stand-in for Mintegral's plain interstitial: preloads a full-screen placeholder on the main
// looper; showing reports shown, and closed once the placeholder is closed.
package com.mintegral.msdk.out;

import android.content.Context;

import java.util.Map;

public class MTGInterstitialHandler {

	private final Context context;
	private final Object unitId;
	private InterstitialListener listener;
	private volatile boolean ready;

	public MTGInterstitialHandler(Context context, Map<String, Object> properties) {
		this.context = context;
		this.unitId = properties.get("unit_id");
	}

	public void setInterstitialListener(InterstitialListener listener) {
		this.listener = listener;
	}

	public void preload() {
		Placeholder.MAIN.post(new Runnable() {
			@Override
			public void run() {
				// Any non-empty unit_id loads. The stub makes no request to Mintegral's servers.
				if (unitId == null || "".equals(unitId)) {
					listener.onInterstitialLoadFail("no unit id");
				} else {
					ready = true;
					listener.onInterstitialLoadSuccess();
				}
			}
		});
	}

	public void show() {
		if (!ready || !Placeholder.showFullScreen(context, new Runnable() {
			@Override
			public void run() {
				listener.onInterstitialClosed();
			}
		})) {
			listener.onInterstitialShowFail("not ready");
			return;
		}
		ready = false;
		listener.onInterstitialShowSuccess();
	}
}
