package com.welrenex;

/**
 * Passes a Unity ad's show events to the presenting dispatcher's
 * listener, on the shared executor. Start, result and dismissal go at most once each.
 */
public class UnityAdListener implements UnityInterstitialManager.UnityAdListener {
	public final AdPresenter presenter;
	public boolean started, completed, dismissed;

	public UnityAdListener(AdPresenter presenter) {
		this.presenter = presenter;
	}

	void post(Runnable r) {
		ThreadPools.getInstance().getExecutor().execute(r);
	}

	@Override
	public void onReady() {
		if (!started) {
			started = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoStarted());
		}
	}

	@Override
	public void onResult(final boolean completedToEnd) {
		if (!completed) {
			completed = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).videoCompleted(!completedToEnd));
		}
	}

	@Override
	public void adDismissed() {
		if (!dismissed) {
			dismissed = true;
			post(() -> AdEventDispatcher.getListener(presenter.owner).adDismissed());
		}
	}
}
