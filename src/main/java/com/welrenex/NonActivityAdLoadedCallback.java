package com.welrenex;

/**
 * Hands each impression to the ad's start callback; start and dismissal are ignored.
 */
public class NonActivityAdLoadedCallback implements AdContent {

	public final NonActivityExpiringAd owner;

	public NonActivityAdLoadedCallback(NonActivityExpiringAd owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		NonActivityExpiringAd.getLogger().debug("post impresssion");
		NonActivityExpiringAd.callbackOf(owner).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
