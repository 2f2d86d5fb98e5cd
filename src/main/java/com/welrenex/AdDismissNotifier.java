/*
 * Runnable that reports a dismissal to the listener of the router reached through its owner's
 * owner.
 */
package com.welrenex;

public class AdDismissNotifier implements Runnable {
	
	public final AdListenerImpl2 owner;

	public AdDismissNotifier(AdListenerImpl2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.owner.router).adDismissed();
	}
}
