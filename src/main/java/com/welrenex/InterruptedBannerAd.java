package com.welrenex;

/**
 * No ad: the banner load was interrupted.
 */
public class InterruptedBannerAd implements AdHandle {

	public final AdProvider provider;

	public InterruptedBannerAd(AdProvider provider) {
		this.provider = provider;
	}
}
