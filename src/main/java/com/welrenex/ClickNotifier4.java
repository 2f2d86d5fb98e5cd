/*
 * Runnable that reports an ad click to the listener AdCallbackRouter returns for the bridge's
 * owner's owner.
 */
package com.welrenex;

public class ClickNotifier4 implements Runnable {

	public final AdListenerBridge owner;

	public ClickNotifier4(AdListenerBridge h) {
		owner=h;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.owner.owner).adClicked();
		
	}

}
