/*
 * Runnable that reports an ad click to the listener AdCallbackRouter returns for the forwarder's
 * grand-owner.
 */
package com.welrenex;

public class AdClickNotifier3 implements Runnable {
	
	public final AdEventForwarder2 owner;

	public AdClickNotifier3(AdEventForwarder2 adEventForwarder2) {
		owner=adEventForwarder2;
	}
	
	@Override
	public void run() {
		
		AdCallbackRouter.getListener(owner.owner.owner).adClicked();
	}

}
