package com.welrenex;

/**
 * A Flurry interstitial's listener until the presenter sets its own: drops every event.
 */
public class DefaultAdSessionCallback implements InterstitialAdSession.AdSessionCallback {

	public final FlurryInterstitialAd owner;

	public DefaultAdSessionCallback(FlurryInterstitialAd owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onVideoCompleted(boolean rewarded) {
	}

	@Override
	public void adClicked() {
	}

	@Override
	public void adDismissed() {
	}
}
