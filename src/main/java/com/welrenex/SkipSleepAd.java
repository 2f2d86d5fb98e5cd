package com.welrenex;

/**
 * No ad: the config's SMAATO_SLEEP_TIME is "skip".
 */
public class SkipSleepAd implements AdHandle {

	public final SmaatoAdProvider provider;

	public SkipSleepAd(SmaatoAdProvider provider) {
		this.provider = provider;
	}
}
