package com.welrenex;

/**
 * Passes a Vungle ad's show events to the presenting dispatcher's listener.
 */
public class VungleAdListener extends PresentedAdEvents implements VungleAd.AdLoadListener {

	public VungleAdListener(AdPresenter presenter) {
		super(presenter);
	}

	@Override
	public void adStarted() {
		videoStarted();
	}

	@Override
	public void adEnded(final boolean result) {
		videoCompleted(result);
	}
}
