/*
 * Forwards an ad-dismissed event, when run, to the listener AdCallbackRouter returns for the
 * owner's ad holder's owner.
 */
package com.welrenex;

public class AdDismissedRunnable implements Runnable {

	public final AdListenerImpl owner;

	public AdDismissedRunnable(final AdListenerImpl inOwner) {
		owner = inOwner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.adHolder.owner).adDismissed();
	}

}
