package com.welrenex;

/**
 * No ad: the banner needs an activity and there is none.
 */
public class NoActivityBannerAd implements AdHandle {

	public final AdProvider provider;

	public NoActivityBannerAd(AdProvider provider) {
		this.provider = provider;
	}
}
