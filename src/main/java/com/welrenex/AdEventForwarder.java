/*
 * Posts interstitial callbacks as small task objects onto the executor that AdCallbackRouter
 * returns for the presenter's owner. Completion, dismissal and load are forwarded at most once per
 * instance, and clicks are forwarded every time. The loaded flag guards onCompleted and the
 * started flag guards onLoaded.
 */
package com.welrenex;

public class AdEventForwarder implements InterstitialAdHolder.InterstitialCallback {

	public final AdPresenter host;
	public boolean started;
	public boolean loaded;
	public boolean dismissed;

	public AdEventForwarder(final AdPresenter host) {
		this.host= host;
		// The flags start false, so the first call of each guarded callback is always forwarded.
		loaded = false;
	}

	@Override
	public void onCompleted(final boolean rewardValid) {
		if ( loaded )
			return;
		loaded = true;
		AdCallbackRouter.getExecutor(host.owner).execute(new VideoCompletedTask3(this, rewardValid));
	}

	@Override
	public void adClicked() {
		AdCallbackRouter.getExecutor(host.owner).execute(new AdClickNotifier4(this));
	}

	@Override
	public void adDismissed() {
		if ( dismissed )
			return;
		dismissed = true;
		AdCallbackRouter.getExecutor(host.owner).execute(new AdDismissedTask2(this));
	}

	@Override
	public void onLoaded() {
		if ( started )
			return;
		started = true;
		AdCallbackRouter.getExecutor(host.owner).execute(new VideoStartedNotifier2(this));
	}
}
