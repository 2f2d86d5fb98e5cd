package com.welrenex;

/**
 * Shown and hidden callbacks of an AdColony ad; both only log.
 */
public class AdColonyCallback implements LifecycleCallbacks {

	public final YuMeAdProvider owner;

	public AdColonyCallback(YuMeAdProvider owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
		YuMeAdProvider.getLog().debug("AdColony shown");
	}

	@Override
	public void onHidden() {
		YuMeAdProvider.getLog().debug("AdColony hidden");
	}
}
