/*
 * Extends the generic loaded ad with a way to show it and a link to its interstitial manager.
 * Showing is delegated to the activity callback the provider supplies.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded InMobi interstitial: shown by handing its activity callback the activity to show in.
 */
public class InMobiInterstitialAd extends AdInstance3 {

	public final Callback2<Void, Activity> activityCallback;
	public final InMobiInterstitialManager tracker;

	public InMobiInterstitialAd(long time, Callback2<Void, AdPlacement> callback, AdView2 view, Map<String, String> params,
			LifecycleCallbacks listener, Callback2<Void, Activity> activityCallback, InMobiInterstitialManager tracker) {
		// The params are copied into a new HashMap first, so later changes to the caller's map do
		// not reach this ad's property states.
		super(time, callback, view, new ObservableStringMap(new HashMap<String, String>(params)), listener);
		this.activityCallback = activityCallback;
		this.tracker = tracker;
	}

	public InMobiInterstitialManager getTracker() {
		return tracker;
	}

	public void show(Activity activity) {
		activityCallback.call(activity);
	}
}
