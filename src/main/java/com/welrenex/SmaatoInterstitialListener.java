package com.welrenex;

/**
 * Passes a presented Smaato interstitial's events to the dispatcher's listener on the shared
 * executor; start, result and dismissal at most once each, clicks every time.
 */
public class SmaatoInterstitialListener implements InterstitialWrapper.AdListener2 {
	public final AdPresenter presenter;
	public boolean started, finished, dismissed;

	public SmaatoInterstitialListener(AdPresenter presenter) {
		this.presenter = presenter;
	}

	void post(Runnable r) {
		ThreadPools.getInstance().getExecutor().execute(r);
	}

	@Override
	public void adClicked() {
		post(() -> AdEventDispatcher.getListener(presenter.owner).adClicked());
	}

	@Override
	public void adDismissed() {
		if (!dismissed) {
			dismissed = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).adDismissed());
		}
	}

	@Override
	public void onAdFinished() {
		if (!started) {
			started = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoStarted());
		}
	}

	@Override
	public void onAdFinishedWithResult(final boolean wasSuccessful) {
		if (!finished) {
			finished = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoCompleted(!wasSuccessful));
		}
	}
}
