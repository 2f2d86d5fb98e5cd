package com.welrenex;

/**
 * Both lifecycle callbacks do nothing. The provider and wrapper are only held.
 */
public class WrapperCallback implements LifecycleCallbacks {

	public final SmaatoAdProvider owner;
	public final InterstitialWrapper wrapper;

	public WrapperCallback(SmaatoAdProvider owner, InterstitialWrapper wrapper) {
		this.owner = owner;
		this.wrapper = wrapper;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
