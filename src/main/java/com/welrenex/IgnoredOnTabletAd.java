package com.welrenex;

/**
 * No ad: the config is not used on tablets.
 */
public class IgnoredOnTabletAd implements AdHandle {

	public final AdProvider provider;

	public IgnoredOnTabletAd(AdProvider provider) {
		this.provider = provider;
	}
}
