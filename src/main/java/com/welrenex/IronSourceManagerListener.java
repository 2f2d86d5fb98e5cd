package com.welrenex;

/**
 * Passes an ironSource ad's show events to the presenting dispatcher's
 * listener, on the shared executor. Start, result and dismissal go at most once each; clicks
 * every time.
 */
public class IronSourceManagerListener implements SessionizerCore.AdListener {
	public final AdPresenter presenter;
	public boolean started, completed, dismissed;

	public IronSourceManagerListener(AdPresenter presenter) {
		this.presenter = presenter;
	}

	void post(Runnable r) {
		ThreadPools.getInstance().getExecutor().execute(r);
	}

	@Override
	public void onShown() {
		if (!started) {
			started = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoStarted());
		}
	}

	@Override
	public void onVideoCompleted(final boolean result) {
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
