/*
 * Runnable that tells the listener found through ErrorReporter for its owner's host that the video
 * completed, passing true.
 */
package com.welrenex;

public class VideoCompleteRunnable implements Runnable {

	public final PropertyListener owner;
	
	public VideoCompleteRunnable(PropertyListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ErrorReporter.getListener(owner.host).videoCompleted(true);
	}

}
