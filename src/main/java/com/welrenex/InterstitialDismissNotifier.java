/*
 * Runnable that calls adDismissed on the listener AdCallbackRouter holds for the bridge's owner's
 * owner.
 */
package com.welrenex;

public class InterstitialDismissNotifier implements Runnable{

	public final AdListenerBridge owner;
	public InterstitialDismissNotifier(AdListenerBridge owner){this.owner=owner;}
	
	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.owner.owner).adDismissed();
	}

}
