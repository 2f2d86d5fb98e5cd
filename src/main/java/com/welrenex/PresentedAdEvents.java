package com.welrenex;

/**
 * Passes a presented network ad's show events to the presenting dispatcher's listener, on the
 * shared executor: start, result and dismissal at most once each, clicks every time. Each
 * network's listener maps its own callbacks onto these.
 */
public abstract class PresentedAdEvents {
	public final AdPresenter presenter;
	public boolean started, completed, dismissed;

	protected PresentedAdEvents(AdPresenter presenter) {
		this.presenter = presenter;
	}

	void post(Runnable r) {
		ThreadPools.getInstance().getExecutor().execute(r);
	}

	public void videoStarted() {
		if (!started) {
			started = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoStarted());
		}
	}

	public void videoCompleted(final boolean skipped) {
		if (!completed) {
			completed = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoCompleted(skipped));
		}
	}

	public void adDismissed() {
		if (!dismissed) {
			dismissed = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).adDismissed());
		}
	}

	public void adClicked() {
		post(() -> AdEventDispatcher.getListener(presenter.owner).adClicked());
	}
}
