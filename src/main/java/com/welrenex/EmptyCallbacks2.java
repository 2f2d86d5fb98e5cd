package com.welrenex;

/**
 * Shown and hidden callbacks of a partner SDK native ad; both are ignored.
 */
public class EmptyCallbacks2 implements LifecycleCallbacks {

	public final StartAppNativeListener owner;

	public EmptyCallbacks2(StartAppNativeListener owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
