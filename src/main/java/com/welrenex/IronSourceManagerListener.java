package com.welrenex;

/**
 * Passes an ironSource ad's show events to the presenting dispatcher's listener.
 */
public class IronSourceManagerListener extends PresentedAdEvents implements SessionizerCore.AdListener {

	public IronSourceManagerListener(AdPresenter presenter) {
		super(presenter);
	}

	@Override
	public void onShown() {
		videoStarted();
	}

	@Override
	public void onVideoCompleted(final boolean result) {
		videoCompleted(result);
	}
}
