package com.welrenex;

/**
 * Lifecycle callbacks of a Mintegral banner; shown and hidden need nothing here.
 */
public class AdStateListenerAdapter implements LifecycleCallbacks {

	public final MintegralNativeListener owner;

	public AdStateListenerAdapter(MintegralNativeListener owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
