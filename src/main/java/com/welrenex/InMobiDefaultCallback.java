package com.welrenex;

/**
 * The interstitial manager's listener until one is set: drops every event.
 */
public class InMobiDefaultCallback implements InMobiInterstitialAdapter.InterstitialCallback {

	public final InMobiInterstitialManager owner;

	public InMobiDefaultCallback(InMobiInterstitialManager owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onVideoCompleted(boolean rewarded) {
	}

	@Override
	public void adClicked() {
	}

	@Override
	public void adDismissed() {
	}
}
