package com.welrenex;

/**
 * No ad: the AdMob session finished without loading an ad.
 */
public class TimeoutAd implements AdHandle {

	public final AdProvider provider;

	public TimeoutAd(AdProvider provider) {
		this.provider = provider;
	}
}
