/*
 * When run, fetches the listener for the object three owner links up and tells it the video
 * started. The listener is looked up at run time, not at construction.
 */
package com.welrenex;

public class VideoStartNotifier2 implements Runnable{
	public final AdStateListener2 owner;

	public VideoStartNotifier2(AdStateListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(
				owner.owner.owner
				).videoStarted();
	}
}
