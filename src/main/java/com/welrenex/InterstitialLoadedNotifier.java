/*
 * Tells the adapter's interstitial listeners that an ad has loaded. Either listener or both may be
 * set, and each one present is notified.
 */
package com.welrenex;

import android.util.Log;

public class InterstitialLoadedNotifier implements Runnable {
	public final AdMobAdapterListener holder;

	public InterstitialLoadedNotifier(AdMobAdapterListener holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void run() {
		try {
			if (holder.adapter.currentInterstitialMediationListener != null) {
				holder.adapter.currentInterstitialMediationListener
						.onAdLoaded(holder.adapter);
			}
			if (holder.adapter.currentCustomEventInterstitialListener != null) {
				holder.adapter.currentCustomEventInterstitialListener
						.onAdLoaded();
			}
		} catch (Throwable t) {
			// Any Throwable from a listener is logged and not rethrown, so run always returns
			// normally.
			Log.e("ERROR:", "failed", t);
		}
	}

}
