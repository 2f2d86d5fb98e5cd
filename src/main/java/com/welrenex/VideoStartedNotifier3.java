/*
 * Runnable that reports a video start to the listener of the video ad provider reached through its
 * owner's parent.
 */
package com.welrenex;

public class VideoStartedNotifier3 implements Runnable {
	
	public final VideoStartCallback owner;

	public VideoStartedNotifier3(VideoStartCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		VideoAdProvider.getListener(owner.parent.provider).videoStarted();
	}
}
