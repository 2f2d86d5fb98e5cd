package com.welrenex;

/**
 * No ad: the config names no app id.
 */
public class MissingAppIdAd implements AdHandle {

	public final AdProvider provider;

	public MissingAppIdAd(AdProvider provider) {
		this.provider = provider;
	}
}
