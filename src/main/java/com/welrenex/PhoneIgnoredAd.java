package com.welrenex;

/**
 * No ad: the config ignores phones and this is one.
 */
public class PhoneIgnoredAd implements AdHandle {

	public final AdProvider provider;

	public PhoneIgnoredAd(AdProvider provider) {
		this.provider = provider;
	}
}
