package com.welrenex;

import android.app.Activity;

import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdTargeting;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts one native ad fetch from the Flurry SDK when run. It creates a FlurryAdNative for the
 * placement and turns on test ads in test mode. It then attaches a FlurryNativeListener2, holding
 * this fetcher and a copy of the targeting map, before calling fetchAd. Results arrive through
 * that listener, not through run.
 */
public class FlurryNativeFetcher implements Runnable{
	public final ZplayAdProvider2 fetchCallback;
	public final Activity activity;
	public final String placementId;
	public final boolean testMode;
	public final Map targetingParams;
	public final String sourceName;
	public final ValueHolder nativeCallback;
	
	public FlurryNativeFetcher(ZplayAdProvider2 fetchCallback, Activity activity, String placementId, boolean testMode, Map targetingParams, String sourceName, ValueHolder nativeCallback) {
		this.fetchCallback = fetchCallback;
		this.activity = activity;
		this.placementId = placementId;
		this.testMode = testMode;
		this.targetingParams = targetingParams;
		this.sourceName = sourceName;
		this.nativeCallback = nativeCallback;
	}

	@Override
	public void run() {
		FlurryAdNative fan = new FlurryAdNative(activity,placementId);
		if (testMode) {
			FlurryAdTargeting targeting = new FlurryAdTargeting();
			targeting.setEnableTestAds(true);
			fan.setTargeting(targeting);
		}
		
		// The targeting map is copied into a new HashMap, so the listener's observable map is
		// separate from the caller's. targetingParams must not be null, because the HashMap copy
		// constructor rejects null.
		ObservableStringMap wc = new ObservableStringMap(new HashMap(targetingParams));
		fan.setListener(new FlurryNativeListener2(this, wc));
		fan.fetchAd();
		
	}

}
