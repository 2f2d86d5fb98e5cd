package com.welrenex;

/**
 * No ad: the network reported a load error.
 */
public class LoadErrorAd implements AdHandle {

	public final AdProvider provider;

	public LoadErrorAd(AdProvider provider) {
		this.provider = provider;
	}
}
