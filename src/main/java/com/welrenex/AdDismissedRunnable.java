package com.welrenex;

public class AdDismissedRunnable implements Runnable {

	public final StateHolder owner;

	public AdDismissedRunnable(final StateHolder inOwner) {
		owner = inOwner;
	}

	@Override
	public void run() {
		// Reads the router's listener when run, not when this runnable is created.
		AdCallbackRouter.getListener(owner.parent.router).adDismissed();
	}

}
