package com.welrenex;

/**
 * Passes a presented MobFox interstitial's events (MobfoxInterstitialAd's AdCallback) to the
 * presenting dispatcher's listener, on the shared executor. Start, completion and dismissal go at
 * most once each; clicks every time.
 */
public class MobfoxAdListener implements CustomInterstitialAd.AdCallback {
	public final AdPresenter presenter;
	public boolean started, completed, dismissed;

	public MobfoxAdListener(AdPresenter presenter) {
		this.presenter = presenter;
	}

	void post(Runnable r) {
		ThreadPools.getInstance().getExecutor().execute(r);
	}

	@Override
	public void onLoaded() {
		if (!started) {
			started = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoStarted());
		}
	}

	@Override
	public void onCompleted(final boolean skipped) {
		if (!completed) {
			completed = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoCompleted(skipped));
		}
	}

	@Override
	public void adDismissed() {
		if (!dismissed) {
			dismissed = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).adDismissed());
		}
	}

	@Override
	public void adClicked() {
		post(() -> AdEventDispatcher.getListener(presenter.owner).adClicked());
	}
}
