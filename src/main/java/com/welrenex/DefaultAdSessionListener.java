package com.welrenex;

/**
 * A ZPlay controller's listener until a presenter sets its own: every event is dropped.
 */
public class DefaultAdSessionListener implements AdSessionHolder3.AdSessionListener {
	public final IronSourceAdController owner;

	public DefaultAdSessionListener(IronSourceAdController owner) {
		this.owner = owner;
	}

	@Override
	public void onSessionReady() {
	}

	@Override
	public void onSessionResult(boolean b) {
	}

	@Override
	public void adClicked() {
	}

	@Override
	public void adDismissed() {
	}
}
