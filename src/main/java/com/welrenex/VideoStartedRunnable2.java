/*
 * When run, tells the listener that AdEventDispatcher returns for owner.host.owner that the video
 * has started.
 */
package com.welrenex;

public class VideoStartedRunnable2 implements Runnable {

	public final AdEventListener4 owner;

	public VideoStartedRunnable2(AdEventListener4 a) {
		this.owner = a;
	}

	@Override
	public void run() {

		AdEventDispatcher.getListener(owner.host.owner).videoStarted();

	}

}
