/*
 * Logs how long the stopwatch has run. Then, only if the manager reports its placement ready, it
 * sets the Tapjoy activity and a currency listener and shows the content; an unready placement is
 * skipped silently.
 */
package com.welrenex;

import android.app.Activity;

import com.tapjoy.Tapjoy;

/**
 * Shows the manager's ready placement in the activity, listening for the currency it earns.
 */
public class ShowRunnable implements Runnable {

	public final TapjoyPlacementManager owner;
	public final Stopwatch timer;
	public final Activity activity;

	public ShowRunnable(TapjoyPlacementManager owner, Stopwatch timer, Activity activity) {
		this.owner = owner;
		this.timer = timer;
		this.activity = activity;
	}

	@Override
	public void run() {
		TapjoyPlacementManager.getLogger().debug("tapjoy show after " + timer.getElapsed() + " ms");
		if (owner.isPlacementReady()) {
			Tapjoy.setActivity(activity);
			// A new listener is made for each show, holding this runnable.
			Tapjoy.setEarnedCurrencyListener(new TapjoyCurrencyListener(this));
			owner.placement.showContent();
		}
	}
}
