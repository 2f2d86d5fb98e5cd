package com.welrenex;

/**
 * No ad: the interstitial failed or was shown before it was ever ready.
 */
public class IronSourceAdHolder implements AdHandle {

	public final AdProvider provider;

	public IronSourceAdHolder(AdProvider provider) {
		this.provider = provider;
	}
}
