/*
 * Relays the SDK's ad events to whichever AdMob listeners the adapter has set: interstitial
 * mediation, custom-event interstitial and rewarded video. Each event is posted to a handler on
 * the main looper. Most posted tasks read the listener fields only when they run, so the listeners
 * present at that moment are told, and a null one is skipped. Load, dismissal and video events
 * also go through separate runnables built on this object.
 */
package com.welrenex;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.welrenex.ads.mediation.adapter.WelreNexAdapter;
import com.welrenex.android.AdEventsListener;

/**
 * Tells the adapter's interstitial and rewarded listeners, whichever are set, on the main thread,
 * what its interstitial manager hears.
 */
public class AdMobAdapterListener implements AdEventsListener {

	public final WelreNexAdapter adapter;
	/**
	 * The AdMob listener callbacks have to run on the UI thread, and posts run in the order they
	 * are made.
	 */
	final Handler handler = new SafeHandler(Looper.getMainLooper());

	public AdMobAdapterListener(WelreNexAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void adLoaded() {
		handler.post(new InterstitialLoadedNotifier(this));
		// This runs after the interstitial load notice posted just above.
		handler.post(() -> {
			MediationRewardedVideoAdListener rewarded = adapter.currentRewardedMediationListener;
			if (rewarded != null) {
				rewarded.onAdLoaded(adapter);
			}
		});
	}

	@Override
	public void adFailedToLoad() {
		handler.post(() -> {
			MediationInterstitialListener mediation = adapter.currentInterstitialMediationListener;
			CustomEventInterstitialListener custom = adapter.currentCustomEventInterstitialListener;
			MediationRewardedVideoAdListener rewarded = adapter.currentRewardedMediationListener;
			if (mediation != null) {
				// The SDK event carries no reason, so every failure is reported to all three
				// listeners as no fill.
				mediation.onAdFailedToLoad(adapter, AdRequest.ERROR_CODE_NO_FILL);
			}
			if (custom != null) {
				custom.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
			if (rewarded != null) {
				rewarded.onAdFailedToLoad(adapter, AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}

	@Override
	public void adImpression() {
		handler.post(() -> {
			MediationInterstitialListener mediation = adapter.currentInterstitialMediationListener;
			CustomEventInterstitialListener custom = adapter.currentCustomEventInterstitialListener;
			MediationRewardedVideoAdListener rewarded = adapter.currentRewardedMediationListener;
			if (mediation != null) {
				mediation.onAdOpened(adapter);
			}
			if (custom != null) {
				custom.onAdOpened();
			}
			if (rewarded != null) {
				rewarded.onAdOpened(adapter);
			}
		});
	}

	@Override
	public void adClicked() {
		handler.post(() -> {
			MediationInterstitialListener mediation = adapter.currentInterstitialMediationListener;
			CustomEventInterstitialListener custom = adapter.currentCustomEventInterstitialListener;
			MediationRewardedVideoAdListener rewarded = adapter.currentRewardedMediationListener;
			if (mediation != null) {
				mediation.onAdClicked(adapter);
			}
			if (custom != null) {
				custom.onAdClicked();
			}
			if (rewarded != null) {
				rewarded.onAdClicked(adapter);
			}
		});
	}

	@Override
	public void adDismissed() {
		// Unlike the posted tasks, this reads the interstitial listener at call time, so a
		// listener set later misses the close.
		if (adapter.currentInterstitialMediationListener != null) {
			handler.post(new AdClosedNotifier(this));
		}
		handler.post(() -> {
			CustomEventInterstitialListener custom = adapter.currentCustomEventInterstitialListener;
			if (custom != null) {
				custom.onAdClosed();
			}
		});
		// Runs third, after the custom-event close above.
		handler.post(new AdClosedRunnable(this));
	}

	@Override
	public void videoStarted() {
		handler.post(new RewardedVideoStartedRunnable(this));
	}

	@Override
	public void videoCompleted(boolean skipped) {
		// The skipped flag is passed through unchanged for the reward decision.
		handler.post(new RewardNotifier(this, skipped));
	}
}
