package com.welrenex.android;

import android.content.Context;

import com.welrenex.AdDetachRunnable;
import com.welrenex.InterstitialAdForwarder;
import com.welrenex.engine.AdEngineImpl;

/**
 * An app's interstitials of one placement: loads one at a time and shows it when loaded; the
 * listener hears each ad's events.
 */
public class WelreNexInterstitialAdManager {

	public final Context context;
	public final String placementKey;
	public final AdEventsListener listener;
	public WelreNexInterstitialAd interstitialAd;

	public WelreNexInterstitialAdManager(Context context, String placementKey, AdEventsListener listener) {
		this.context = context;
		this.placementKey = placementKey;
		this.listener = listener;
	}

	/** Starts a load unless an ad is loading or loaded. */
	public synchronized void loadAd() {
		if (interstitialAd == null) {
			interstitialAd = new WelreNexInterstitialAd(context, placementKey, new InterstitialAdForwarder(this));
			interstitialAd.load();
		}
	}

	public synchronized boolean isAdLoaded() {
		return interstitialAd != null && interstitialAd.isLoaded();
	}

	/** Shows the loaded ad, which the manager then lets go; false when none is loaded. */
	public synchronized boolean showAd() {
		if (!isAdLoaded()) {
			return false;
		}
		WelreNexInterstitialAd ad = interstitialAd;
		interstitialAd = null;
		ad.show();
		return true;
	}

	/** Lets the current ad go. */
	public synchronized void destroy() {
		if (interstitialAd != null) {
			AdEngineImpl.getInstance(context).executor.execute(new AdDetachRunnable(this, interstitialAd));
			interstitialAd = null;
		}
	}

	public static WelreNexInterstitialAd getInterstitialAd(WelreNexInterstitialAdManager manager) {
		return manager.interstitialAd;
	}

	public static AdEventsListener getListener(WelreNexInterstitialAdManager manager) {
		return manager.listener;
	}

	public static WelreNexInterstitialAd setInterstitialAd(WelreNexInterstitialAdManager manager, WelreNexInterstitialAd ad) {
		manager.interstitialAd = ad;
		return ad;
	}
}
