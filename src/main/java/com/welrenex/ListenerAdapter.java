/*
 * Stores a banner listener and implements LifecycleCallbacks with shown and hidden events that do
 * nothing.
 */
package com.welrenex;

public class ListenerAdapter implements LifecycleCallbacks {

	public final BannerAdListener wrapped;
	
	public ListenerAdapter(final BannerAdListener wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}

}
