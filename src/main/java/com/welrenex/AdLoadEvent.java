package com.welrenex;

/**
 * Tells that a load ended with an ad: the config that won, the ad type and the SDK's pi and cv.
 */
public class AdLoadEvent {

	public final AdConfig2 config;
	public final int adType;
	public final int pi;
	public final String cv;

	public AdLoadEvent(AdConfig2 config, int adType, int pi, String cv) {
		this.config = config;
		this.adType = adType;
		this.pi = pi;
		this.cv = cv;
	}
}
