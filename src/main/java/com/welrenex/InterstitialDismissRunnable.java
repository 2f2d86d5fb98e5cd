/*
 * Runnable that calls adDismissed on the listener AdCallbackRouter returns for the holder reached
 * through the owning lifecycle listener.
 */
package com.welrenex;

public class InterstitialDismissRunnable implements Runnable {
	public final AdLifecycleListener owner;

	public InterstitialDismissRunnable(final AdLifecycleListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.owner.holder).adDismissed();
	}
}
