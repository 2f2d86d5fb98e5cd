package com.welrenex;

/**
 * Lifecycle callbacks of a Mintegral native ad; shown and hidden need nothing here.
 */
public class MintegralVideoCallback implements LifecycleCallbacks {

	public final MintegralNativeListener2 owner;

	public MintegralVideoCallback(MintegralNativeListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
