/*
 * Maps each Tapjoy callback one-to-one onto the dispatcher listener of the presenter's owner.
 * onAdLoaded reports that the video started, and the skipped flag passes through unchanged.
 */
package com.welrenex;

/**
 * Forwards a shown Tapjoy placement's events to the presenter's listener.
 */
public class TapjoyAdListener implements AdInstanceHolder.AdCallback {

	public final AdPresenter presenter;

	public TapjoyAdListener(AdPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onAdLoaded() {
		AdEventDispatcher.getListener(presenter.owner).videoStarted();
	}

	@Override
	public void onAdResult(boolean skipped) {
		AdEventDispatcher.getListener(presenter.owner).videoCompleted(skipped);
	}

	@Override
	public void adClicked() {
		AdEventDispatcher.getListener(presenter.owner).adClicked();
	}

	@Override
	public void adDismissed() {
		AdEventDispatcher.getListener(presenter.owner).adDismissed();
	}
}
