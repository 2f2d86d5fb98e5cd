/*
 * Maps a Flurry interstitial's callbacks onto the FlurryInterstitialAd that owns the request
 * runnable, reached each time through owner.owner. The ad's loaded and shown flags are set there,
 * and display, click and close are forwarded to that ad's listener.
 */
package com.welrenex;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

/**
 * Hears a Flurry interstitial: a fetch marks the ad loaded, a display marks it shown; display,
 * clicks and closing reach the ad's listener.
 */
public class FlurryRequestListener implements FlurryAdInterstitialListener {

	public final FlurryRequestRunnable owner;

	public FlurryRequestListener(FlurryRequestRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onFetched(FlurryAdInterstitial ad) {
		FlurryInterstitialAd.setLoaded(owner.owner, true);
	}

	@Override
	public void onError(FlurryAdInterstitial ad, FlurryAdErrorType adErrorType, int errorCode) {
		// Errors are only logged: the loaded flag stays as it was, and the listener hears nothing.
		FlurryInterstitialAd.getLog().debug("flurry interstitial error " + errorCode + " " + adErrorType);
	}

	@Override
	public void onDisplay(FlurryAdInterstitial ad) {
		// The shown flag is set before the listener hears onShown, so a listener that reads it
		// then already sees true.
		FlurryInterstitialAd.setShown(owner.owner, true);
		FlurryInterstitialAd.getListener(owner.owner).onShown();
	}

	@Override
	public void onClicked(FlurryAdInterstitial ad) {
		FlurryInterstitialAd.getListener(owner.owner).adClicked();
	}

	@Override
	public void onClose(FlurryAdInterstitial ad) {
		FlurryInterstitialAd.getListener(owner.owner).adDismissed();
	}
}
