package com.welrenex;

/**
 * No ad: the loaded banner could not be shown.
 */
public class NoBannerAdHolder implements AdHandle {

	public final AdProvider provider;

	public NoBannerAdHolder(AdProvider provider) {
		this.provider = provider;
	}
}
