/*
 * Runnable that reports an ad click to the listener of the router reached through its owner's
 * owner.
 */
package com.welrenex;

public class AdClickNotifier5 implements Runnable {
	
	public final AdClickListenerImpl owner;

	public AdClickNotifier5(AdClickListenerImpl owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.owner.router).adClicked();
	}
}
