package com.welrenex;

/**
 * Hands the impression of an ad without activity callback to its start callback.
 */
public class NonActivityAdLoadedCallback implements AdContent {

	public final NonActivityExpiringAd ad;

	public NonActivityAdLoadedCallback(NonActivityExpiringAd ad) {
		this.ad = ad;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		NonActivityExpiringAd.getLogger().debug("post impresssion");
		NonActivityExpiringAd.callbackOf(ad).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
