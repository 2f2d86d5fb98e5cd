package com.welrenex;

/**
 * No ad: the config's INMOBI_SLEEP_TIME says to skip the request.
 */
public class InMobiSkipAd implements AdHandle {

	public final AdProvider provider;

	public InMobiSkipAd(AdProvider provider) {
		this.provider = provider;
	}
}
