package com.welrenex;

/**
 * No ad: the config skips this Android version.
 */
public class VersionUnsupportedAd implements AdHandle {

	public final AdProvider provider;

	public VersionUnsupportedAd(AdProvider provider) {
		this.provider = provider;
	}
}
