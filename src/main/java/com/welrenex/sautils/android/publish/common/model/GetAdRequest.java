/*
 * Pairs a placement with its preferences and a count of ads wanted.
 */
package com.welrenex.sautils.android.publish.common.model;

/**
 * A request for ads in a placement.
 */
public class GetAdRequest {

	protected final AdPreferences.Placement placement;
	protected final AdPreferences preferences;
	/**
	 * One ad is requested unless setAdsNumber changes it.
	 */
	protected int adsNumber = 1;

	public GetAdRequest(AdPreferences.Placement placement, AdPreferences preferences) {
		this.placement = placement;
		this.preferences = preferences;
	}

	public void setAdsNumber(int adsNumber) {
		this.adsNumber = adsNumber;
	}
}
