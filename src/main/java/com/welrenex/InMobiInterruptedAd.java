package com.welrenex;

/**
 * No ad: the native load was interrupted.
 */
public class InMobiInterruptedAd implements AdHandle {

	public final AdProvider provider;

	public InMobiInterruptedAd(AdProvider provider) {
		this.provider = provider;
	}
}
