package com.welrenex;

/**
 * Lifecycle callbacks of an AdMob banner: it needs nothing on show or hide.
 */
public class RefreshedBannerListener implements LifecycleCallbacks {

	public final AdMobBannerListener owner;

	public RefreshedBannerListener(AdMobBannerListener owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
