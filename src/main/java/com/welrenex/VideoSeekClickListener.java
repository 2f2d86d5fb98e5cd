package com.welrenex;

import android.view.View;

/**
 * The seek button skips ten seconds ahead, at most to the end.
 */
public class VideoSeekClickListener implements View.OnClickListener {
	public static final int STEP_MS = 10000;
	public final VideoPlayer player;

	public VideoSeekClickListener(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onClick(View v) {
		AdStateListener video = player.getVideoView();
		video.seekTo(Math.min(video.getCurrentPosition() + STEP_MS, video.getDuration()));
	}
}
