package com.welrenex;

/**
 * No ad: the native ad needs an activity and there is none.
 */
public class NativeNoActivityAd implements AdHandle {

	public final AdProvider provider;

	public NativeNoActivityAd(AdProvider provider) {
		this.provider = provider;
	}
}
