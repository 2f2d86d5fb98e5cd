package com.welrenex;

public class FailedLoadRunnable implements Runnable {
	public final AdCallbackRouter owner;

	public FailedLoadRunnable(final AdCallbackRouter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// When no callback is set, the load failure is dropped.
		if (AdCallbackRouter.getCallback(owner) == null) {
			return;
		}
		AdCallbackRouter.getCallback(owner).adFailedToLoad();
	}
}
