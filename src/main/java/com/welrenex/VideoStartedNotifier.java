package com.welrenex;

/**
 * Forwards the video-start event to the owner's listener on whatever thread runs it.
 */
public class VideoStartedNotifier implements Runnable {

	public final NativeAd2 owner;
	
	public VideoStartedNotifier(NativeAd2 owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		AdController.getListener(owner.holder).videoStarted();
	}

}
