package com.welrenex;

/**
 * No ad: the provider's config lacks what it needs.
 */
public class InvalidConfigAd implements AdHandle {

	public final AdProvider provider;

	public InvalidConfigAd(AdProvider provider) {
		this.provider = provider;
	}
}
