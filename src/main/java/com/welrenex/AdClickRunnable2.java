/*
 * Runnable that reports an ad click to the listener that AdEventDispatcher returns for the
 * client's host owner.
 */
package com.welrenex;

public class AdClickRunnable2 implements Runnable {

	public final AdStateListener3 client;

	public AdClickRunnable2(AdStateListener3 adStateListener3) {
		client = adStateListener3;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(client.host.owner).adClicked();
	}

}
