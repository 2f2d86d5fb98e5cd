package com.welrenex;

/**
 * Completion, start and dismissal are forwarded at most once each, guarded by their flags. Clicks
 * are forwarded every time.
 */
public class AdEventForwarder implements InterstitialAdHolder.InterstitialCallback {

	public final AdHolder host;
	public boolean started;
	public boolean loaded;
	public boolean dismissed;

	public AdEventForwarder(final AdHolder host) {
		this.host= host;
		loaded = false;
	}

	@Override
	public void onAdCompleted(final boolean rewardValid) {
		// This flag records completion, not loading.
		if ( loaded )
			return;
		loaded = true;
		AdController.getExecutor(host.executor).execute(new VideoCompletedTask3(this, rewardValid));
	}

	@Override
	public void adClicked() {
		AdController.getExecutor(host.executor).execute(new AdClickNotifier4(this));
	}

	@Override
	public void adDismissed() {
		if ( dismissed )
			return;
		dismissed = true;
		AdController.getExecutor(host.executor).execute(new AdDismissedTask2(this));
	}

	@Override
	public void onAdStarted() {
		if ( started )
			return;
		started = true;
		AdController.getExecutor(host.executor).execute(new VideoStartedNotifier2(this));
	}
}
