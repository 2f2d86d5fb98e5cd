package com.welrenex;

/**
 * No ad: the network's load failed.
 */
public class LoadFailedAd implements AdHandle {

	public final AdProvider provider;

	public LoadFailedAd(AdProvider provider) {
		this.provider = provider;
	}
}
