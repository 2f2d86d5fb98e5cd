package com.welrenex.engine.loader;

import com.welrenex.AdConfig2;
import com.welrenex.AdContainer;
import com.welrenex.AdResult;

/**
 * The ad a load ended with: the provider's ad, the config that won and the ad type it loaded.
 */
public class LoadedAd implements AdResult {

	public final AdContainer ad;
	public final AdConfig2 config;
	public final Integer adType;

	public LoadedAd(AdContainer ad, AdConfig2 config, Integer adType) {
		this.ad = ad;
		this.config = config;
		this.adType = adType;
	}

	public AdContainer getRefreshedAd() {
		return ad;
	}

	public AdConfig2 getTerminationType() {
		return config;
	}

	public int getAdType() {
		return adType;
	}
}
