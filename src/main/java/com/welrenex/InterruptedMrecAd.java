package com.welrenex;

/**
 * No ad: the medium rectangle load was interrupted.
 */
public class InterruptedMrecAd implements AdHandle {

	public final AdProvider provider;

	public InterruptedMrecAd(AdProvider provider) {
		this.provider = provider;
	}
}
