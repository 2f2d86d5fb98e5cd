package com.welrenex;

/**
 * A loader's listener until a presenter sets its own: every event is dropped.
 */
public class DefaultAdLoadListener implements VungleAd.AdLoadListener {
	public final VungleAdLoader owner;

	public DefaultAdLoadListener(VungleAdLoader owner) {
		this.owner = owner;
	}

	@Override
	public void adStarted() {
	}

	@Override
	public void adClicked() {
	}

	@Override
	public void adEnded(boolean skipped) {
	}

	@Override
	public void adDismissed() {
	}
}
