/*
 * Starts the controller's video view at most once, guarded by the controller's started flag.
 */
package com.welrenex;

/**
 * Starts the controller's video view once.
 */
public class VideoViewStartRunnable implements Runnable {
	public final VideoPlayerController controller;

	public VideoViewStartRunnable(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		// Setting the flag before starting makes any later run with this controller skip the
		// start.
		if (!VideoPlayerController.isStarted(controller)) {
			VideoPlayerController.setStarted(controller, true);
			controller.videoView.start();
		}
	}
}
