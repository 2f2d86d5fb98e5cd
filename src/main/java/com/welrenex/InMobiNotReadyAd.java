package com.welrenex;

/**
 * No ad: the interstitial failed or was shown before it was ever ready.
 */
public class InMobiNotReadyAd implements AdHandle {

	public final AdProvider provider;

	public InMobiNotReadyAd(AdProvider provider) {
		this.provider = provider;
	}
}
