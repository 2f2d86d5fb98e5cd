/*
 * When run, tells the adapter's current rewarded mediation listener, if one is set, that the video
 * started; any Throwable is logged and never rethrown.
 */
package com.welrenex;

import android.util.Log;

public class RewardedVideoStartedRunnable implements Runnable {

	public final AdMobAdapterListener owner;

	public RewardedVideoStartedRunnable(AdMobAdapterListener handler) {
		this.owner = handler;
	}
	
	@Override
	public void run() {
		try {
			if (owner.adapter.currentRewardedMediationListener !=null) {
				owner.adapter.currentRewardedMediationListener.onVideoStarted(owner.adapter);
			}
		} catch (Throwable t) {
			Log.e("ERROR:","failed",t);
		}
	}

}
