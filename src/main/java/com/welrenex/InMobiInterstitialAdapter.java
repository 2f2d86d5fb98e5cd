package com.welrenex;

/**
 * The events of a shown InMobi interstitial.
 */
public interface InMobiInterstitialAdapter {

	/** Hears the interstitial shown, its video completed, clicks and the dismissal. */
	interface InterstitialCallback extends InterstitialAdSession.AdSessionCallback {
	}
}
