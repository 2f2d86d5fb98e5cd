package com.welrenex;

/**
 * Lifecycle callbacks of a Flurry medium-rectangle ad; showing and hiding need no work.
 */
public class FlurryAdCallbacks implements LifecycleCallbacks {

	public final FlurryNativeListener2 owner;

	public FlurryAdCallbacks(FlurryNativeListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
