/*
 * Turns interstitial session callbacks into background work: each event builds a runnable that
 * holds this listener and hands it to the shared ThreadPools executor, so the caller returns at
 * once.
 */
package com.welrenex;

public class AdListenerImpl3 implements InterstitialAdSession.AdSessionCallback {
	public final AdPresenter presenter;

	public AdListenerImpl3(AdPresenter presenter) {
		this.presenter = presenter;
		this.videoCompleted = false;
	}

	public boolean videoCompleted;
	public boolean dismissed;
	public boolean shown;

	@Override
	public void onVideoCompleted(boolean skipped) {
		// Completion, dismissal and show each set their flag before handing off, so a repeat call
		// after the first returns early; clicks have no flag and post a notifier every time.
		if (videoCompleted) {
			return;
		}
		videoCompleted = true;

		ThreadPools.getInstance().getExecutor().execute(new VideoCompletedRunnable5(this, skipped));
	}

	@Override
	public void adClicked() {
		ThreadPools.getInstance().getExecutor().execute(new VastClickNotifier(this));
	}

	@Override
	public void adDismissed() {
		if (dismissed) {
			return;
		}
		dismissed = true;
		ThreadPools.getInstance().getExecutor().execute(new AdDismissedRunnable2(this));
	}

	@Override
	public void onShown() {
		if (shown) {
			return;
		}
		shown = true;
		ThreadPools.getInstance().getExecutor().execute(new VideoStartRunnable2(this));
	}

}
