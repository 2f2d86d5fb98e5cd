package com.welrenex;

/**
 * No ad: the network needs an activity and there is none.
 */
public class NoActivityAd implements AdHandle {

	public final AdProvider provider;

	public NoActivityAd(AdProvider provider) {
		this.provider = provider;
	}
}
