package com.welrenex;

/**
 * Reports a dismissal heard by an AdEventForwarder to its dispatcher's listener.
 */
public class AdDismissedTask2 implements Runnable {
	public final AdEventForwarder owner;

	public AdDismissedTask2(AdEventForwarder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.host.owner).adDismissed();
	}
}
