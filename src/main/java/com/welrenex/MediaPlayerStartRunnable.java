/*
 * Checks and sets the controller's started flag before starting its MediaPlayer, so repeated runs
 * call start only the first time.
 */
package com.welrenex;

/**
 * Starts the controller's MediaPlayer once.
 */
public class MediaPlayerStartRunnable implements Runnable {
	public final VideoPlayerController controller;

	public MediaPlayerStartRunnable(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		if (!VideoPlayerController.isStarted(controller)) {
			VideoPlayerController.setStarted(controller, true);
			VideoPlayerController.getMediaPlayer(controller).start();
		}
	}
}
