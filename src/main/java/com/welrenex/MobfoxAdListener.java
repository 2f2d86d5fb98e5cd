package com.welrenex;

/**
 * Passes a presented MobFox interstitial's events (MobfoxInterstitialAd's AdCallback) to the
 * presenting dispatcher's listener.
 */
public class MobfoxAdListener extends PresentedAdEvents implements CustomInterstitialAd.AdCallback {

	public MobfoxAdListener(AdPresenter presenter) {
		super(presenter);
	}

	@Override
	public void onLoaded() {
		videoStarted();
	}

	@Override
	public void onCompleted(final boolean skipped) {
		videoCompleted(skipped);
	}
}
