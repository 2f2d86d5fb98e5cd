/*
 * Forwards each WelreNex interstitial event unchanged to the listener held by its manager, except
 * a failed load, which first detaches and cancels the manager's current ad.
 */
package com.welrenex;

import com.welrenex.android.AdEventsListener;
import com.welrenex.android.WelreNexInterstitialAd;
import com.welrenex.android.WelreNexInterstitialAdManager;

public class InterstitialAdForwarder implements AdEventsListener {

	public final WelreNexInterstitialAdManager adManager;

	public InterstitialAdForwarder(final WelreNexInterstitialAdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public void adClicked() {
		WelreNexInterstitialAdManager.getListener(adManager).adClicked();
	}

	@Override
	public void adDismissed() {
		WelreNexInterstitialAdManager.getListener(adManager).adDismissed();
	}

	@Override
	public void adFailedToLoad() {
		WelreNexInterstitialAd toDestroy = null;
		// Reading, clearing and cancelling happen in one block locked on the manager, so code that
		// locks the manager never sees the failed ad still attached.
		synchronized (adManager) {
			toDestroy = WelreNexInterstitialAdManager.getInterstitialAd(adManager);
			WelreNexInterstitialAdManager.setInterstitialAd(adManager, null);
			toDestroy.cancel();
		}
		// The listener is called after the lock is released, so its handler does not run while
		// holding the manager's monitor.
		WelreNexInterstitialAdManager.getListener(adManager).adFailedToLoad();
	}

	@Override
	public void adImpression() {
		WelreNexInterstitialAdManager.getListener(adManager).adImpression();
	}

	@Override
	public void adLoaded() {
		WelreNexInterstitialAdManager.getListener(adManager).adLoaded();
	}

	@Override
	public void videoCompleted(final boolean fullyWatched) {
		WelreNexInterstitialAdManager.getListener(adManager).videoCompleted(fullyWatched);
	}

	@Override
	public void videoStarted() {
		WelreNexInterstitialAdManager.getListener(adManager).videoStarted();
	}
}
