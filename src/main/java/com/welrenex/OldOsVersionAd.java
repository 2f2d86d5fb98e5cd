package com.welrenex;

/**
 * No ad: the Android version is below the config's SKIP_VERSIONS_LESS_THAN.
 */
public class OldOsVersionAd implements AdHandle {

	public final AdProvider provider;

	public OldOsVersionAd(AdProvider provider) {
		this.provider = provider;
	}
}
