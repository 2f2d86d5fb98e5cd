/*
 * Lifecycle callbacks with empty bodies, so showing or hiding does nothing; the banner listener is
 * only stored.
 */
package com.welrenex;

public class StartAppBannerCallbacks implements LifecycleCallbacks{
	
	public final StartAppBannerListener owner;

	public StartAppBannerCallbacks(StartAppBannerListener owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
