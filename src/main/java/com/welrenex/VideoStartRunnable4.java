/*
 * When run, reports a video start to the listener that VideoEventDispatcher returns for the
 * owner's parent dispatcher.
 */
package com.welrenex;

public class VideoStartRunnable4 implements Runnable {
	
	public final VideoStartHandler owner;

	public VideoStartRunnable4(final VideoStartHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		VideoEventDispatcher.getListener(owner.parent.dispatcher).videoStarted(); 
	}

}
