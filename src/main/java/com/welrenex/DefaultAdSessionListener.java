package com.welrenex;

/**
 * A controller's listener until one is set; it only logs.
 */
public class DefaultAdSessionListener implements AdSessionHolder3.AdSessionListener {

	public final IronSourceAdController owner;

	public DefaultAdSessionListener(IronSourceAdController owner) {
		this.owner = owner;
	}

	@Override
	public void onSessionReady() {
		IronSourceAdController.getLogger().debug("session ready");
	}

	@Override
	public void onSessionResult(boolean b) {
		IronSourceAdController.getLogger().debug("session result " + b);
	}

	@Override
	public void adClicked() {
		IronSourceAdController.getLogger().debug("session clicked");
	}

	@Override
	public void adDismissed() {
		IronSourceAdController.getLogger().debug("session dismissed");
	}
}
