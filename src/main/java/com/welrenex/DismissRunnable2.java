/*
 * Runnable that reports an ad dismissal to the listener AdCallbackRouter returns for the owner's
 * host owner.
 */
package com.welrenex;

public class DismissRunnable2 implements Runnable {

	public final VideoAdListener owner;

	public DismissRunnable2(VideoAdListener videoCompleteOwner) {
		owner=videoCompleteOwner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.host.owner).adDismissed();
	}

}
