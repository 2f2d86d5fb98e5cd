/*
 * A full-screen AdMob ad that keeps no show logic of its own. Showing and tracking both go to the
 * BannerSession handed to the superclass.
 */
package com.welrenex;

import android.app.Activity;

import java.util.Map;

/**
 * A loaded AdMob interstitial or rewarded video: its session shows it.
 */
public class AdMobAd extends ExpiringAd {

	public AdMobAd(long expirationTime, Callback2<Void, AdPlacement> callback, AdView2 view2,
			Map<String, String> flags, LifecycleCallbacks listener,
			Callback2<Void, Activity> activityCallback, BannerSession sessionConfig) {
		super(expirationTime, callback, view2, flags, listener, activityCallback, sessionConfig);
	}

	public BannerSession getTracker() {
		return sessionConfig;
	}

	public void show(Activity activity) {
		// No load or expiry check is made here before the session is asked to show.
		sessionConfig.show(activity);
	}
}
