package com.welrenex;

/**
 * No ad: the native ad needs an activity and there is none.
 */
public class InMobiNoActivityAd implements AdHandle {

	public final AdProvider provider;

	public InMobiNoActivityAd(AdProvider provider) {
		this.provider = provider;
	}
}
