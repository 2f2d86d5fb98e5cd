// Stand-in for Mintegral's interstitial video: loads a full-screen placeholder on the main
// looper; showing reports shown, and the completed video once the placeholder is closed.
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;

import com.mintegral.msdk.out.Placeholder;

public class MTGInterstitialVideoHandler {

	private final Context context;
	private final String unitId;
	private InterstitialVideoListener listener;
	private volatile boolean ready;

	public MTGInterstitialVideoHandler(Context context, String unitId) {
		this.context = context;
		this.unitId = unitId;
	}

	public void setRewardVideoListener(InterstitialVideoListener listener) {
		this.listener = listener;
	}

	public void load() {
		Placeholder.MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (unitId == null || unitId.isEmpty()) {
					listener.onVideoLoadFail("no unit id");
				} else {
					ready = true;
					listener.onLoadSuccess(unitId);
					listener.onVideoLoadSuccess(unitId);
				}
			}
		});
	}

	public void show() {
		if (!ready || !Placeholder.showFullScreen(context, new Runnable() {
			@Override
			public void run() {
				listener.onVideoComplete(unitId);
				listener.onAdClose(false);
			}
		})) {
			listener.onShowFail("not ready");
			return;
		}
		ready = false;
		listener.onAdShow();
	}
}
