package com.welrenex;

/**
 * Hands an expiring ad's impression to the ad's start callback; start and dismissal are ignored.
 */
public class ExpiringAdLoadedCallback implements AdContent {

	public final ExpiringAd ad;

	public ExpiringAdLoadedCallback(ExpiringAd ad) {
		this.ad = ad;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		ExpiringAd.getLogger().debug("post impresssion");
		ExpiringAd.callbackOf(ad).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
