/*
 * Lifecycle callbacks for a Smaato banner listener: onShown destroys the listener's banner, and
 * onHidden does nothing.
 */
package com.welrenex;

public class SmaatoBannerLifecycle implements LifecycleCallbacks {

	public final SmaatoBannerListener handle;

	public SmaatoBannerLifecycle(SmaatoBannerListener handle) {
		this.handle = handle;
	}

	@Override
	public void onHidden() {
		// nothing to do here
	}

	@Override
	public void onShown() {
		handle.banner.destroy();
    }
}
