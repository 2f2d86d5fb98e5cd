/*
 * Runnable that reports a video start to the listener reached through the start callback's owner
 * dispatcher.
 */
package com.welrenex;

public class VideoStartedTask2 implements Runnable {

	public final VideoStartCallback source;

	public VideoStartedTask2(VideoStartCallback source) {
		super();
		this.source = source;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(source.owner.dispatcher).videoStarted();

	}

}
