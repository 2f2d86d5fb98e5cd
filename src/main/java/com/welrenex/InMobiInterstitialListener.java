package com.welrenex;

/**
 * Forwards a shown InMobi interstitial's events to the presenting dispatcher.
 */
public class InMobiInterstitialListener extends InterstitialListener implements InMobiInterstitialAdapter.InterstitialCallback {

	public InMobiInterstitialListener(AdPresenter owner) {
		super(owner);
	}
}
