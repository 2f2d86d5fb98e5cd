package com.welrenex;

/**
 * Passes a ZPlay (IronSourceAdController) ad's show events to the presenting dispatcher's
 * listener.
 */
public class IronSourceControllerListener extends PresentedAdEvents implements AdSessionHolder3.AdSessionListener {

	public IronSourceControllerListener(AdPresenter presenter) {
		super(presenter);
	}

	@Override
	public void onSessionReady() {
		videoStarted();
	}

	@Override
	public void onSessionResult(final boolean result) {
		videoCompleted(result);
	}
}
