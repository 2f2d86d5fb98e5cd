package com.welrenex;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * A video that can't play ends the player and reports through the error callback, if any.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
	public final VideoPlayer player;
	public final Callback2<Void, Void> callback;

	public VideoErrorListener(VideoPlayer player, Callback2<Void, Void> callback, Context context) {
		this.player = player;
		this.callback = callback;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		VideoPlayer.getLogger().error("video error " + what + "/" + extra);
		VideoPlayer.setFinished(player, true);
		if (callback != null) {
			callback.call(null);
		}
		return true;
	}
}
