/*
 * When run, tells the listener reached through the owner's host chain that the video has started.
 */
package com.welrenex;

public class VideoStartedNotifier implements Runnable {

	public final AdStateListener3 owner;
	
	public VideoStartedNotifier(AdStateListener3 owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.host.owner).videoStarted();
	}

}
