package com.welrenex;

import android.os.Handler;

/**
 * Shows the wrapper's interstitial and logs how long the show waited since it was asked for.
 */
public class TimedShowRunnable implements Runnable {

	public final SmaatoAdWrapper owner;
	public final Stopwatch stopwatch;
	public final Handler handler;

	public TimedShowRunnable(SmaatoAdWrapper owner, Stopwatch stopwatch, Handler handler) {
		this.owner = owner;
		this.stopwatch = stopwatch;
		this.handler = handler;
	}

	@Override
	public void run() {
		SmaatoAdWrapper.getLogger().debug("showing smaato interstitial after " + stopwatch.getElapsed() + " ms");
		SmaatoAdWrapper.getInterstitial(owner).show();
	}
}
