package com.welrenex;

/**
 * Lifecycle callbacks of a MoPub native ad: it needs nothing on show or hide.
 */
public class MoPubNativeCloseCallback implements LifecycleCallbacks {

	public final MoPubNativeListener owner;

	public MoPubNativeCloseCallback(MoPubNativeListener owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
