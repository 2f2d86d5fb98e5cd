/*
 * Closes an interstitial activity once it is done: unless the activity is marked to stay open or
 * is already closing, it tells the ad it closed and finishes the activity, then in either case
 * clears the activity held by YuMeAdProvider.
 */
package com.welrenex;

import android.app.Activity;

import com.welrenex.activities.InterstitialActivity;

public class ActivityFinishRunnable implements Runnable {
	
	public final InterstitialActivity activity;
	
	public ActivityFinishRunnable(InterstitialActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		InterstitialActivity.getLogger().debug("listener " + InterstitialActivity.keepOpen(activity) + " "	+ InterstitialActivity.isClosing(activity));
		
		if (!InterstitialActivity.keepOpen(activity) && !InterstitialActivity.isClosing(activity)) {
		    // A throwing onClose is logged, so finish() still runs.
		    try {
		        InterstitialActivity.getAd(activity).onClose();
		    } catch (Throwable t) {
		        InterstitialActivity.getLogger().error("ERROR:", t);
		    }
		    activity.finish();
		}
		
		try {
            YuMeAdProvider.setActivity((Activity) null);
        } catch (Throwable e) {
            InterstitialActivity.getLogger().error("ERROR:", e);
        }
		
	}
	
}
