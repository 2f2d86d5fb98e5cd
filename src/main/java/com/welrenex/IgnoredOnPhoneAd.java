package com.welrenex;

/**
 * No ad: the config is not used on phones.
 */
public class IgnoredOnPhoneAd implements AdHandle {

	public final AdProvider provider;

	public IgnoredOnPhoneAd(AdProvider provider) {
		this.provider = provider;
	}
}
