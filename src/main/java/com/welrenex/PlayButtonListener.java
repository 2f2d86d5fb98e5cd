package com.welrenex;

import android.view.View;

/**
 * The play button pauses a playing video and plays a paused one.
 */
public class PlayButtonListener implements View.OnClickListener {
	public final VideoPlayer player;

	public PlayButtonListener(VideoPlayer player, android.os.Handler handler) {
		this.player = player;
	}

	@Override
	public void onClick(View v) {
		if (player.getVideoView().isPlaying()) {
			player.pausePlayer();
		} else {
			player.startPlayer();
		}
	}
}
