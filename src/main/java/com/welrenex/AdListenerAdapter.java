/*
 * Lifecycle callbacks kept by the InMobi native listener; shown and hidden events are both
 * ignored.
 */
package com.welrenex;

public class AdListenerAdapter implements LifecycleCallbacks  {

	public final InMobiNativeListener owner;

	public AdListenerAdapter(InMobiNativeListener owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
