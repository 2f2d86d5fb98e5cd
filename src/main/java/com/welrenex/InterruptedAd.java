package com.welrenex;

/**
 * No ad: the load was interrupted.
 */
public class InterruptedAd implements AdHandle {

	public final AdProvider provider;

	public InterruptedAd(AdProvider provider) {
		this.provider = provider;
	}
}
