package com.welrenex;

/**
 * Forwards interstitial events to tasks on the shared ThreadPools executor, so each callback
 * returns without running listener code itself. Completion, dismissal and shown each pass only
 * their first call, and each is guarded by its own flag; clicks pass every time.
 */
public class InterstitialListener implements InterstitialAdSession.AdSessionCallback, AdLoader3.Listener {

	public  boolean completed;
	public  boolean dismissed;
	public final AdPresenter owner;

	public InterstitialListener(AdPresenter p) {
		this.owner = p;
		firedWithValue = false;
	}

	// each event is forwarded only once
	public boolean firedWithValue;
	@Override
	public void onVideoCompleted(final boolean rewarded) {
		if (firedWithValue) {
			return;
		}
		// Only the first call's rewarded value is sent; a later call with a different value is
		// dropped.
		firedWithValue = true;
		ThreadPools.getInstance().getExecutor().execute(new CompletedEventTxTask(this, rewarded));
	}

	@Override
	public void adClicked() {
		ThreadPools.getInstance().getExecutor().execute(new ClickedEventTxTask(this));
	}

	@Override
	public void adDismissed() {
		if (dismissed) {
			return;
		}
		dismissed = true;
		ThreadPools.getInstance().getExecutor().execute(new DismissedEventTxTask(this));
	}

	@Override
	public void onShown() {
		if (completed) {
			return;
		}
		completed = true;
		ThreadPools.getInstance().getExecutor().execute(new ShownEventTxTask(this));
	}

}
