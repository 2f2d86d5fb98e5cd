package com.welrenex;

/**
 * The callback an AdColony interstitial holder is built with; it keeps its owner.
 */
public class InterstitialCallbackHandler implements AdColonyInterstitialHolder2.InterstitialCallback {

	public final AdColonyInterstitialHolder2 owner;

	public InterstitialCallbackHandler(AdColonyInterstitialHolder2 owner) {
		this.owner = owner;
	}
}
