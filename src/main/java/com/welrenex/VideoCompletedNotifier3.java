/*
 * Runnable that reports a video completion, with an error flag of false, to the router's listener
 * for the owner's host.
 */
package com.welrenex;

public class VideoCompletedNotifier3 implements Runnable {

	public final AdStateListener3 owner;
	public VideoCompletedNotifier3(AdStateListener3 owner) {
		this.owner=owner;
	}
	
	@Override
	public void run() {
		
		AdCallbackRouter.getListener(owner.host.owner).videoCompleted(false);
	}
	
}
