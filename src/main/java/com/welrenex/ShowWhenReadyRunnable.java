/*
 * Checks the Mintegral reward video handler every 500 ms on the given handler and shows the ad
 * once it is ready.
 */
package com.welrenex;

public class ShowWhenReadyRunnable implements Runnable {
	public final Stopwatch timer;
	public final SafeHandler2 handler;
	public final MintegralAd owner;

	public ShowWhenReadyRunnable(MintegralAd mintegralAd, Stopwatch start,
			SafeHandler2 mainHandler) {
		owner = mintegralAd;
		timer = start;
		this.handler = mainHandler;
	}

	@Override
	public void run() {

		// stop retrying after five seconds
		if (timer.getElapsed() > 5000)
			return;

		// A ready check shows the ad with an empty string and does not reschedule, so each chain
		// shows at most once; at 500 ms spacing about ten checks fit in the 5000 ms limit.
		if (MintegralAd.getRewardVideoHandler(owner).isReady()) {
			MintegralAd.getRewardVideoHandler(owner).show("");
		} else {
			handler.postDelayed(this, 500);
		}

	}

}
