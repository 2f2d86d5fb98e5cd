package com.welrenex;

/**
 * No ad: the medium rectangle needs an activity and there is none.
 */
public class NoActivityAdUnit implements AdHandle {

	public final AdProvider provider;

	public NoActivityAdUnit(AdProvider provider) {
		this.provider = provider;
	}
}
