package com.welrenex;

/**
 * Passes a presented Smaato interstitial's events to the dispatcher's listener; a successful
 * finish is not skipped.
 */
public class SmaatoInterstitialListener extends PresentedAdEvents implements InterstitialWrapper.AdListener2 {

	public SmaatoInterstitialListener(AdPresenter presenter) {
		super(presenter);
	}

	@Override
	public void onAdFinished() {
		videoStarted();
	}

	@Override
	public void onAdFinishedWithResult(final boolean wasSuccessful) {
		videoCompleted(!wasSuccessful);
	}
}
