/*
 * Implements the interstitial ad callback for a Mobfox interstitial with empty handlers, so every
 * load, completion, click and dismiss event is ignored.
 */
package com.welrenex;

public class AdEventAdapter implements CustomInterstitialAd.AdCallback {

	public final MobfoxInterstitialAd ad;

	public AdEventAdapter(MobfoxInterstitialAd ad) {
		this.ad = ad;
	}

	@Override
	public void onLoaded() {
	}

	@Override
	public void onCompleted(boolean completed) {
	}

	@Override
	public void adClicked() {

	}

	@Override
	public void adDismissed() {
		
	}

}
