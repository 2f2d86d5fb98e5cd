/*
 * MediaPlayer error listener that puts the player into its error state and then lets a registered
 * error listener handle the error.
 */
package com.welrenex;

import android.media.MediaPlayer;

public class VideoErrorHandler implements MediaPlayer.OnErrorListener {

	public final AdStateListener player;

	public VideoErrorHandler(AdStateListener player) {
		super();
		this.player = player;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Both the current and the target state are set to -1 before anything else, so the player
		// reads as failed even if a later step throws.
		AdStateListener.setCurrentState(player, -1);
		AdStateListener.setTargetState(player, -1);
		if (AdStateListener.getMediaController(player) != null) {
			AdStateListener.getMediaController(player).hide();
		}

		// An error is logged only when no listener is registered or the listener returns false,
		// and only while the player has a window token.
		if (AdStateListener.getOnErrorListener(player) == null
				|| !AdStateListener.getOnErrorListener(player).onError(
						AdStateListener.getMediaPlayer(player), what, extra)) {

			if (player.getWindowToken() != null) {
				AdStateListener.getLogger()
						.error("ERROR:" + what);
			}
		}
		// Returning true tells MediaPlayer that the error was handled, so it does not go on to
		// call its completion listener.
		return true;
	}

}
