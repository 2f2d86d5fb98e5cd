/*
 * Forwards MediaPlayer completion to the controller's onVideoComplete; the finished MediaPlayer
 * argument is not passed on.
 */
package com.welrenex;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

	private final VideoPlayerController player;

	public VideoCompletionListener(final VideoPlayerController inPlayer) {
		player = inPlayer;
	}

	@Override
	public void onCompletion(MediaPlayer presser) {
		player.onVideoComplete();
	}
}
