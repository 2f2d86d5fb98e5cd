/*
 * Sets up AdMob rewarded video for the owning loader. It stores the rewarded ad instance on the
 * loader, resumes that instance with the activity, and installs a listener adapter bound to this
 * runnable. It then calls onRewardedSetup, so the loader is notified only after the listener is in
 * place.
 */
package com.welrenex;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class RewardedLoadRunnable implements Runnable {
	public final AdMobLoader owner;
	public final Activity activity;
	public RewardedLoadRunnable(final AdMobLoader owner, final Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	@Override
	public void run() {
		// The instance is obtained with the application context, while resume on the next line
		// receives the activity itself.
		AdMobLoader.setRewardedVideoAd(owner, MobileAds.getRewardedVideoAdInstance(activity.getApplicationContext()));
		AdMobLoader.getRewardedVideoAd(owner).resume(activity);
		AdMobLoader.getRewardedVideoAd(owner).setRewardedVideoAdListener(new RewardedListenerAdapter(this));
		AdMobLoader.onRewardedSetup(owner);
	}
}
