package com.welrenex;

public class VideoStartedRunner implements Runnable {

	public final VideoAdController owner;

	 public VideoStartedRunner(VideoAdController videoAdController) {
		owner = videoAdController;
	}

	@Override
	public void run() {
		
		// Tells the video view's dispatcher that playback started.
		AdEventDispatcher.getDispatcher(owner.videoView).videoStarted();
		
	}

}
