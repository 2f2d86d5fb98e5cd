/*
 * Runnable that reports an ad click to the dispatcher's listener, reached through three owner
 * links.
 */
package com.welrenex;

public class AdClickDispatcher implements Runnable {
	
	public final AdEventForwarder22 owner;
	
	public AdClickDispatcher(AdEventForwarder22 adEventForwarder22) {
		owner = adEventForwarder22;
	}

	@Override
	public void run() {
		
		AdEventDispatcher.getListener(owner.owner.owner).adClicked();
	}

}
