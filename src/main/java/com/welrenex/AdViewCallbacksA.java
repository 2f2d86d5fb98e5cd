/*
 * Lifecycle callbacks tied to a Tapjoy ad factory; shown and hidden events are both ignored.
 */
package com.welrenex;

public class AdViewCallbacksA implements LifecycleCallbacks {

	public final TapjoyAdFactory owner;
	
	public AdViewCallbacksA(TapjoyAdFactory owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
