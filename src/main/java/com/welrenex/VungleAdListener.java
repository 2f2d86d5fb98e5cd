package com.welrenex;

/**
 * Passes a Vungle ad's show events to the presenting dispatcher's
 * listener, on the shared executor. Start, result and dismissal go at most once each; clicks
 * every time.
 */
public class VungleAdListener implements VungleAd.AdLoadListener {
	public final AdPresenter presenter;
	public boolean started, completed, dismissed;

	public VungleAdListener(AdPresenter presenter) {
		this.presenter = presenter;
	}

	void post(Runnable r) {
		ThreadPools.getInstance().getExecutor().execute(r);
	}

	@Override
	public void adStarted() {
		if (!started) {
			started = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoStarted());
		}
	}

	@Override
	public void adEnded(final boolean result) {
		if (!completed) {
			completed = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoCompleted(result));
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
