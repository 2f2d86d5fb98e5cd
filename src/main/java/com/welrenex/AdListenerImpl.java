/*
 * Turns video and reward callbacks into runnables on the shared ThreadPools executor, so listeners
 * are notified off the calling thread. Clicks are forwarded every time. Dismissal, completion and
 * impression are each forwarded at most once per instance, each guarded by its own flag.
 */
package com.welrenex;

public class AdListenerImpl implements VideoAdRunner.Listener, AdMobSession.RewardListener {

	public final AdPresenter adHolder;

	public boolean loadSent;
	public boolean dismissSent;
	public boolean impressionSent;

	public AdListenerImpl(AdPresenter adHolder) {
		super();
		this.adHolder = adHolder;
		loadSent = false;
	}

	@Override
	public void adClicked() {
		ThreadPools.getInstance().getExecutor().execute(new AdClickedRunnable(this));
	}

	@Override
	public void adDismissed() {
		if (dismissSent) {
			return;
		} else {
			dismissSent = true;
		}
		ThreadPools.getInstance().getExecutor().execute(new AdDismissedRunnable(this));
	}

	@Override
	public void videoCompleted(boolean skipped) {
		// Completion is guarded by loadSent, the flag the constructor clears.
		if (loadSent) {
			return;
		} else {
			loadSent = true;
		}
		ThreadPools.getInstance().getExecutor().execute(
				new VideoCompletedRunnable(this, skipped));
	}

	@Override
	public void adImpression() {
		if (impressionSent) {
			return;
		} else {
			impressionSent = true;
		}
		// The impression runnable gets the presenter; the other runnables get this listener.
		ThreadPools.getInstance().getExecutor().execute(new AdImpressionRunnable(adHolder));
	}
}
