/*
 * When run, reports a video start to the listener that AdCallbackRouter returns for the owner's
 * parent router.
 */
package com.welrenex;

public class VideoStartRunnable22 implements Runnable {
	
	public final VideoStartNotifier owner;

	public VideoStartRunnable22(final VideoStartNotifier owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.parent.router).videoStarted(); 
	}

}
