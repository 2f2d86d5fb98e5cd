/*
 * Receives ironSource's interstitial callbacks for the manager held by an IronSourceInitTask,
 * reaching it as adapter.adapter. A load failure sets that manager's failure flag, and close, show
 * failure and click go to the manager's current listener. Ready and opened are only logged.
 */
package com.welrenex;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * As IronSourceInterstitialListener, for an interstitial without an instance id: load failure, show failure,
 * close and click change state or notify; the other events are only logged.
 */
public class IronSourceInterstitialListener2 implements InterstitialListener {
	public final IronSourceInitTask adapter;

	public IronSourceInterstitialListener2(IronSourceInitTask adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onInterstitialAdReady() {
		IronSourceManager.getLogger().info("IRONSOURCE onInterstitialAdReady");
	}

	@Override
	public void onInterstitialAdLoadFailed(IronSourceError error) {
		IronSourceManager.getLogger().info("IRONSOURCE onInterstitialAdLoadFailed " + error.getErrorMessage());
		// IronSourceAdProvider's polling loop reads this flag through hasFailedLoad and stops
		// waiting with a failure holder.
		IronSourceManager.setLoadFailed(adapter.adapter, true);
	}

	@Override
	public void onInterstitialAdOpened() {
		IronSourceManager.getLogger().info("IRONSOURCE onInterstitialAdOpened");
	}

	@Override
	public void onInterstitialAdClosed() {
		// Reads the listener at event time, so one set later through setListener gets the event; a
		// null listener is skipped.
		SessionizerCore.AdListener listener = IronSourceManager.getAdListener(adapter.adapter);
		if (listener != null)
			listener.adDismissed();
	}

	@Override
	public void onInterstitialAdShowFailed(IronSourceError error) {
		// A failed show is reported as a dismissal, so the listener still sees the ad end.
		IronSourceManager.getLogger().info("IRONSOURCE onInterstitialAdShowFailed");
		SessionizerCore.AdListener listener = IronSourceManager.getAdListener(adapter.adapter);
		if (listener != null)
			listener.adDismissed();
	}

	@Override
	public void onInterstitialAdClicked() {
		SessionizerCore.AdListener listener = IronSourceManager.getAdListener(adapter.adapter);
		if (listener != null)
			listener.adClicked();
	}
}
