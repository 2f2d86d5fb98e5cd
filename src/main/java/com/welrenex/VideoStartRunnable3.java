/*
 * Runnable that reports a video start to the listener AdCallbackRouter returns for the owner's
 * host owner.
 */
package com.welrenex;

public class VideoStartRunnable3 implements Runnable {

	public final VideoAdListener owner;

	public VideoStartRunnable3(VideoAdListener d) {
		owner=d;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.host.owner).videoStarted();
	}

}
