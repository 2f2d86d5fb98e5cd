/*
 * Lifecycle callbacks that ignore both the shown and hidden events; the stored delegate is not
 * read here.
 */
package com.welrenex;

public class EmptyViewListener implements LifecycleCallbacks {
	public final MobfoxNativeListener delegate;
	public EmptyViewListener(MobfoxNativeListener owner) {
		delegate=owner;
	}

	@Override
	public void onShown() {
		
	}

	@Override
	public void onHidden() {
		
	}

}
