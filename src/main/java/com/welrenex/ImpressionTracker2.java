/*
 * Fires the impression tracking URLs of a native ad when run, unless the container's
 * IMPRESSIONS_ON_LOAD property is "true" in any case.
 */
package com.welrenex;

import com.welrenex.android.nativeads.WelreNexNativeAd;

public class ImpressionTracker2 implements Runnable {

	public final WelreNexNativeAd nativeAd;
	public final AdContainer config2;
	public final PlaceholderReplacer beaconBuilder;

	public ImpressionTracker2(WelreNexNativeAd nativeAd,  AdContainer c2,PlaceholderReplacer beaconBuilder ) {
		this.nativeAd = nativeAd;
		this.config2 = c2;
		this.beaconBuilder = beaconBuilder;
	}
	
	@Override
	public void run() {
		// A missing property reads as null, which equalsIgnoreCase treats as not "true", so the
		// impressions are then fired.
		if (!"true".equalsIgnoreCase(config2.getPropertyStates().get("IMPRESSIONS_ON_LOAD"))) {
			// URLs come from a snapshot of the property states and have their placeholders
			// replaced before TrackingClient sends all of them.
			TrackingUrlLists handler = new TrackingUrlLists(config2.getPropertyStates().snapshot());
			TrackingClient.trackAll(new ImpressionContext(WelreNexNativeAd.getContext(nativeAd)), beaconBuilder.replaceAllPlaceholders(handler.getImpUrls()));
		}
	}

}
