package com.welrenex;

/**
 * No ad: the device's Android version is below the config's SKIP_VERSIONS_LESS_THAN.
 */
public class VersionTooLowHolder implements AdHandle {

	public final MobfoxAdProvider provider;

	public VersionTooLowHolder(MobfoxAdProvider provider) {
		this.provider = provider;
	}
}
