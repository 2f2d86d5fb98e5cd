package com.welrenex;

/**
 * No ad: the Mintegral interstitial was shown before it was seen ready.
 */
public class IronSourceAdHolder implements AdHandle {
	public final MintegralAdapter provider;

	public IronSourceAdHolder(MintegralAdapter provider) {
		this.provider = provider;
	}
}
