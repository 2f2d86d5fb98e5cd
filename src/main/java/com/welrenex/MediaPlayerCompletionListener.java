package com.welrenex;

import android.media.MediaPlayer;

/**
 * The end of the controller's MediaPlayer completes the video.
 */
public class MediaPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	public final VideoPlayerController controller;

	public MediaPlayerCompletionListener(VideoPlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		controller.onVideoComplete();
	}
}
