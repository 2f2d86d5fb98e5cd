/*
 * Holds an ad request's extra settings on top of the inherited targeting, each filled in through
 * its own setter.
 */
package com.welrenex.sautils.android.publish.common.model;

import com.welrenex.sautils.android.publish.adsCommon.SDKAdPreferences;

/**
 * An ad request's preferences: price floor, location and test mode besides its targeting.
 */
public class AdPreferences extends SDKAdPreferences {

	/**
	 * The placements that an ad request can name.
	 */
	public enum Placement {
		INAPP_BANNER, INAPP_OFFER_WALL
	}

	protected double minCpm;
	/**
	 * Latitude and longitude are boxed, so they stay null until set, while minCpm starts at 0.0
	 * and testMode at false.
	 */
	protected Double latitude;
	protected Double longitude;
	protected boolean testMode;

	public void setMinCpm(double minCpm) {
		this.minCpm = minCpm;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}
}
