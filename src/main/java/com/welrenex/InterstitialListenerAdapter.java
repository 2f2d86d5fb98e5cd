/*
 * Lifecycle callbacks for a MintegralAdapter owner whose shown and hidden handlers do nothing.
 */
package com.welrenex;

public class InterstitialListenerAdapter implements LifecycleCallbacks {

	public final MintegralAdapter owner;

	public InterstitialListenerAdapter(MintegralAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {

	}
}
