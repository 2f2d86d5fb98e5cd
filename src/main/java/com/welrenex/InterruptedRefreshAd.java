package com.welrenex;

/**
 * No ad: the native load was interrupted.
 */
public class InterruptedRefreshAd implements AdHandle {

	public final AdProvider provider;

	public InterruptedRefreshAd(AdProvider provider) {
		this.provider = provider;
	}
}
