/*
 * Receives display callbacks for a presenter and hands each to the shared thread pool executor as
 * its own task, so listener work runs off the calling thread. Each of the three callbacks has its
 * own flag, so only its first call is forwarded and later repeats return at once.
 */
package com.welrenex;

public class AdEventListener4 implements AdDisplay.DismissCallback {
	
	public final AdPresenter host;
	public boolean started;
	public boolean dismissed;
	public boolean completed;
	
	public AdEventListener4(AdPresenter host) {
		this.host = host;
		completed = false;
	}

	@Override
	public void onVideoCompleted(boolean error) {
		if (completed)
			return;
		completed = true;
		ThreadPools.getInstance().getExecutor().execute(new ClickExecutionTask(this, error));
	}

	@Override
	public void adDismissed() {
		if (dismissed)
			return;
		dismissed = true;
		ThreadPools.getInstance().getExecutor().execute(new DismissNotifier3(this));
	}
	
	@Override
	public void onStarted() {
		if (started)
			return;
		started = true;
		ThreadPools.getInstance().getExecutor().execute(new VideoStartedRunnable2(this));
	}

}
