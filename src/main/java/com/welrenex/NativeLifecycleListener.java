/*
 * LifecycleCallbacks for a native ad that keeps the listener it was given and takes no action when
 * shown or hidden.
 */
package com.welrenex;

public class NativeLifecycleListener implements LifecycleCallbacks {

	public final InMobiNativeListener2 listener;

	public NativeLifecycleListener(InMobiNativeListener2 inMobiNativeListener2) {
		this.listener = inMobiNativeListener2;
	}

	@Override
	public void onHidden() {
	}

	@Override
	public void onShown() {

	}

}
