/*
 * Lifecycle callbacks tied to a Vungle ad factory; shown and hidden events are both ignored.
 */
package com.welrenex;

public class AdViewCallbacksB implements LifecycleCallbacks {

	public final VungleAdFactory owner;
	
	public AdViewCallbacksB(VungleAdFactory owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}
	
	@Override
	public void onHidden() {
	}
}
