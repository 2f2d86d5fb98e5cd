/*
 * Runnable that, when run, reports an ad click to the listener held by the owner host's router.
 */
package com.welrenex;

public class AdClickedNotifier implements Runnable {

	public final AdListenerImpl2 owner;
	
	public AdClickedNotifier(AdListenerImpl2 adListenerImpl2) {
		
		this.owner = adListenerImpl2;
	}

	@Override
	public void run() {
		
		AdCallbackRouter.getListener(owner.host.router).adClicked();
	}

}
