package com.welrenex;

import android.media.MediaPlayer;

/**
 * Hands the player to its prepared callback, if any, once the video is ready.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	public final VideoPlayer player;
	public final Callback2<Void, VideoPlayer> callback;

	public VideoPreparedListener(VideoPlayer player, Callback2<Void, VideoPlayer> callback) {
		this.player = player;
		this.callback = callback;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (callback != null) {
			callback.call(player);
		}
	}
}
