package com.welrenex;

/**
 * Passes a Unity ad's show events to the presenting dispatcher's listener; a clip that
 * completed to its end is not skipped.
 */
public class UnityAdListener extends PresentedAdEvents implements UnityInterstitialManager.UnityAdListener {

	public UnityAdListener(AdPresenter presenter) {
		super(presenter);
	}

	@Override
	public void onReady() {
		videoStarted();
	}

	@Override
	public void onResult(final boolean completedToEnd) {
		videoCompleted(!completedToEnd);
	}
}
