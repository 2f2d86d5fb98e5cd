/*
 * Interstitial listener for a Smaato wrapper that accepts click, dismiss and finish events,
 * including the success flag, and does nothing with them.
 */
package com.welrenex;

public class NoOpAdListener2 implements InterstitialWrapper.AdListener2 {
	
	public final SmaatoAdWrapper owner;

	public NoOpAdListener2(SmaatoAdWrapper smaatoAdWrapper) {
		owner = smaatoAdWrapper;
	}

	@Override
	public void adClicked() {}

	@Override
	public void adDismissed() {}

	@Override
	public void onAdFinished() {}

	@Override
	public void onAdFinishedWithResult(boolean wasSuccessful) {}

}
