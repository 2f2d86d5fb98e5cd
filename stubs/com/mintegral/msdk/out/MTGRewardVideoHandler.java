// Stand-in for Mintegral's rewarded video: loads a full-screen placeholder on the main looper;
// showing reports shown, and the completed view with its reward once the placeholder is closed.
package com.mintegral.msdk.out;

import android.content.Context;

public class MTGRewardVideoHandler {

	private final Context context;
	private final String unitId;
	private RewardVideoListener listener;
	private volatile boolean ready;

	public MTGRewardVideoHandler(Context context, String unitId) {
		this.context = context;
		this.unitId = unitId;
	}

	public void setRewardVideoListener(RewardVideoListener listener) {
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

	public boolean isReady() {
		return ready;
	}

	public void show(final String rewardId) {
		if (!ready || !Placeholder.showFullScreen(context, new Runnable() {
			@Override
			public void run() {
				listener.onVideoComplete(unitId);
				listener.onAdClose(true, rewardId, 1);
			}
		})) {
			listener.onShowFail("not ready");
			return;
		}
		ready = false;
		listener.onAdShow();
	}
}
