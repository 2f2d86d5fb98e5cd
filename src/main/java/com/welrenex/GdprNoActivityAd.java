package com.welrenex;

/**
 * No ad: the banner needs an activity and there is none.
 */
public class GdprNoActivityAd implements AdHandle {

	public final AdProvider provider;

	public GdprNoActivityAd(AdProvider provider) {
		this.provider = provider;
	}
}
