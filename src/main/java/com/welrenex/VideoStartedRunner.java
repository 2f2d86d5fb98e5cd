package com.welrenex;

public class VideoStartedRunner implements Runnable {

	public final VideoAdController owner;

	 public VideoStartedRunner(VideoAdController videoAdController) {
		owner = videoAdController;
	}

	@Override
	public void run() {
		
		// Tells the controller's listener that playback started.
		owner.listener.onVideoStarted();
		
	}

}
