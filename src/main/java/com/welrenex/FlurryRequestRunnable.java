/*
 * Starts a Flurry interstitial fetch when run. It logs the app key, creates a new interstitial for
 * the activity and ad id, stores it on the owner, attaches a listener bound to this runnable, and
 * fetches.
 */
package com.welrenex;

import android.app.Activity;
import android.os.Handler;

import com.flurry.android.ads.FlurryAdInterstitial;

public class FlurryRequestRunnable implements Runnable {
	
	public final FlurryInterstitialAd owner;
	public final Handler handler;
	public final Activity activity;
	
	public FlurryRequestRunnable(final FlurryInterstitialAd owner, final Handler handler, final Activity activity) {
		this.owner = owner;
		this.handler = handler;
		this.activity = activity;
	}

	@Override
	public void run() {
		FlurryInterstitialAd.getLog().debug("starting flurry request with appKey: " + FlurryInterstitialAd.getAdKey(owner));
		final FlurryRequestListener listener = new FlurryRequestListener(this);
		// Each run replaces the interstitial stored on the owner, so the listener and fetch below
		// apply to this new one.
		FlurryInterstitialAd.setInterstitial(owner, new FlurryAdInterstitial(activity, FlurryInterstitialAd.getAdId(owner)));
		// The listener is attached before fetchAd so the result of the fetch reaches it.
		FlurryInterstitialAd.getInterstitial(owner).setListener(listener);
		FlurryInterstitialAd.getInterstitial(owner).fetchAd();

	}
}
