/*
 * Lifecycle callbacks with empty bodies, so showing or hiding does nothing; the provider reference
 * is only stored.
 */
package com.welrenex;

public class EmptyViewListener2 implements LifecycleCallbacks {
	public final IronSourceAdProvider owner;

	public EmptyViewListener2(IronSourceAdProvider owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
		
	}

	@Override
	public void onHidden() {
		
	}

}
