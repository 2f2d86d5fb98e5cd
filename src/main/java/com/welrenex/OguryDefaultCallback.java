package com.welrenex;

/**
 * Ignores every event until the manager is given a listener.
 */
public class OguryDefaultCallback implements AdDisplay.DismissCallback {

	public final OguryInterstitialManager owner;

	public OguryDefaultCallback(OguryInterstitialManager owner) {
		this.owner = owner;
	}

	@Override
	public void onStarted() {
	}

	@Override
	public void onVideoCompleted(boolean error) {
	}

	@Override
	public void adDismissed() {
	}
}
