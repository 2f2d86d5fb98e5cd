package com.welrenex;

import com.adcolony.sdk.AdColonyInterstitial;

import java.util.Map;

/**
 * A loaded AdColony interstitial; it shows itself without an activity.
 */
public class AdColonyAd extends TrackerAd<AdColonyInterstitial> {

	public AdColonyAd(long loadTime, Callback2<Void, AdPlacement> startCallback, AdView2 view,
			Map<String, String> params, LifecycleCallbacks listener, AdColonyInterstitial interstitial) {
		super(loadTime, startCallback, view, params, listener, null, interstitial);
	}

	public AdColonyInterstitial getAd() {
		return tracker;
	}

	public void show() {
		tracker.show();
	}
}
