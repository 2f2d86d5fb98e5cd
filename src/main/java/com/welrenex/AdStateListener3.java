/*
 * Passes ad lifecycle events to the shared executor as runnables bound to this listener, so
 * handling runs off the caller's thread. Load-finished, dismissed and video-started are each
 * passed on only once per instance, each guarded by its own flag. Clicks are passed on every time.
 */
package com.welrenex;

public class AdStateListener3 implements AdListener2 {

	public boolean notified;

	public boolean dismissed;

	public boolean videoStarted;

	public AdStateListener3(AdPresenter presenter) {

		host=presenter;
		notified = false;
	}

	public final AdPresenter host;

	@Override
	public void onLoadFinished(boolean success) {
		if (notified) {
			return;
		}

		notified = true;
		ThreadPools.getInstance().getExecutor().execute(new VideoCompleteRunnable2(this, success));

	}

	@Override
	public void adClicked() {

		ThreadPools.getInstance().getExecutor().execute(new AdClickRunnable2(this));
	}

	@Override
	public void adDismissed() {
		if(dismissed) {
			return;
		}
		dismissed = true;
		
		ThreadPools.getInstance().getExecutor().execute(new AdDismissNotifier3(this));
	}

	@Override
	public void onVideoStarted() {
		if (videoStarted) {
			return;
		}

		videoStarted = true;
		ThreadPools.getInstance().getExecutor().execute(new VideoStartedNotifier(this));
	}
}
