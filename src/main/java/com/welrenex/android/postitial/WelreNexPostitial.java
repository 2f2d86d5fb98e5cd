package com.welrenex.android.postitial;

import android.app.Activity;

import com.welrenex.ArchTrigger;
import com.welrenex.android.AdEventsListener;
import com.welrenex.android.WelreNexInterstitialAdManager;

/**
 * A placement's interstitial that shows once, when the user leaves the app; the app keeps this
 * object, its trigger holds it weakly.
 */
public class WelreNexPostitial {
	public final WelreNexInterstitialAdManager manager;
	public final ArchTrigger trigger;

	public WelreNexPostitial(Activity activity, String placementKey, AdEventsListener listener) {
		manager = new WelreNexInterstitialAdManager(activity.getApplicationContext(), placementKey, listener);
		trigger = new ArchTrigger(activity, this);
		load();
	}

	/** Starts a load unless an ad is loading or loaded. */
	public void load() {
		manager.loadAd();
	}

	/** The user left the app: shows the ad if it is loaded. */
	public void onTriggerShow() {
		manager.showAd();
	}
}
