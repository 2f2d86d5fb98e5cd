/*
 * Runnable that reports the video start to the listener AdCallbackRouter returns for the forwarder
 * host's owner.
 */
package com.welrenex;

public class VideoStartedNotifier2 implements Runnable {

	public final AdEventForwarder owner;
	
	public VideoStartedNotifier2(AdEventForwarder d) {
		this.owner = d;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.host.owner).videoStarted();
	}

}
