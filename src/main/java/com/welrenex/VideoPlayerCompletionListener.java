package com.welrenex;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The end of the player's video: it is finished, its progress full, its controls shown (with
 * buttons) and its completion callback told.
 */
public class VideoPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	public final VideoPlayer player;
	public final SeekBar seekBar;
	public final boolean showButtons;
	public final View controls;

	public VideoPlayerCompletionListener(VideoPlayer player, SeekBar seekBar, TextView text, boolean showButtons,
			View controls, SeekBar volumeBar, android.os.Handler handler, android.net.Uri path) {
		this.player = player;
		this.seekBar = seekBar;
		this.showButtons = showButtons;
		this.controls = controls;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		VideoPlayer.setFinished(player, true);
		seekBar.setProgress(100);
		if (showButtons) {
			controls.setVisibility(View.VISIBLE);
		}
		if (player.completionCallback != null) {
			player.completionCallback.call(player);
		}
	}
}
