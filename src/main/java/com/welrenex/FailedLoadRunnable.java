/*
 * Runnable that reports a failed load to the router's current listener. It does nothing when no
 * listener is set.
 */
package com.welrenex;

public class FailedLoadRunnable implements Runnable {
	public final AdCallbackRouter owner;

	public FailedLoadRunnable(final AdCallbackRouter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (AdCallbackRouter.getListener(owner) == null) {
			return;
		}
		AdCallbackRouter.getListener(owner).adFailedToLoad();
	}
}
