/*
 * Runnable that reports an ad click to the listener AdEventDispatcher returns for the owner's ad
 * holder.
 */
package com.welrenex;

public class AdClickedRunnable implements Runnable {

	public final AdListenerImpl owner;
	
	public AdClickedRunnable(AdListenerImpl forwarder) {
		this.owner=forwarder;
	}

	@Override
	public void run() {
		
		AdEventDispatcher.getListener(owner.adHolder.owner).adClicked();
	}

}
