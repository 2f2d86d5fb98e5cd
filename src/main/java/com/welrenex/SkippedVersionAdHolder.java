package com.welrenex;

/**
 * No ad: the device's Android version is below the config's SKIP_VERSIONS_LESS_THAN.
 */
public class SkippedVersionAdHolder implements AdHandle {

	public final AdProvider provider;

	public SkippedVersionAdHolder(AdProvider provider) {
		this.provider = provider;
	}
}
