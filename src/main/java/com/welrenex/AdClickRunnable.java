/*
 * Runnable that reports an ad click to the listener ErrorReporter returns for the owner's host.
 */
package com.welrenex;

public class AdClickRunnable implements Runnable {

	public final PropertyListener owner;

	public AdClickRunnable(PropertyListener r) {
		owner=r;
	}
	
	@Override
	public void run() {
		ErrorReporter.getListener(owner.host).adClicked();
	}

}
