package com.welrenex;

/**
 * No ad: the demo ad could not be built.
 */
public class EmptyDemoAd implements AdHandle {

	public final AdProvider provider;

	public EmptyDemoAd(AdProvider provider) {
		this.provider = provider;
	}
}
