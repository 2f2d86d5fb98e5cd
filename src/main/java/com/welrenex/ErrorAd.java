package com.welrenex;

/**
 * No ad: the network failed.
 */
public class ErrorAd implements AdHandle {

	public final AdProvider provider;

	public ErrorAd(AdProvider provider) {
		this.provider = provider;
	}
}
