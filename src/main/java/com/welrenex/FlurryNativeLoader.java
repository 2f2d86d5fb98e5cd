/*
 * Runnable that builds a Flurry native ad for the placement and starts fetching it. Results go to
 * a FlurryNativeListener that holds this loader and its own observable copy of the params map.
 */
package com.welrenex;

import android.app.Activity;

import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdTargeting;

import java.util.HashMap;
import java.util.Map;

public class FlurryNativeLoader implements Runnable{

	public final Activity activity;
	public final String placementId;
	public final boolean testMode;
	public final Map m;
	public final ObjectQueue ol;
	public final ZplayAdProvider2 task;

	public FlurryNativeLoader(ZplayAdProvider2 task, Activity activity, String placementId, boolean testMode, Map m, ObjectQueue ol)
	{
		this.task = task;
		this.activity=activity;
		this.placementId=placementId;
		this.testMode = testMode;
		this.m = m;
		this.ol=ol;
	}
	
	@Override
	public void run() {
		final FlurryAdNative fan = new FlurryAdNative(activity, placementId);
		// Test ads are enabled through targeting only when testMode is set; otherwise the fetch
		// uses default targeting.
		if ( testMode )
		{
			final FlurryAdTargeting fat = new FlurryAdTargeting();
			fat.setEnableTestAds(true);
			fan.setTargeting(fat);
		}
		final ObservableStringMap propertyStates = new ObservableStringMap(new HashMap<String, String>(m));
		fan.setListener(new FlurryNativeListener(this,propertyStates));
		fan.fetchAd();
	}
}
