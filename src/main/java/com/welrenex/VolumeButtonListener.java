package com.welrenex;

import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

/**
 * The mute button: mutes the music stream, keeping its volume, or gives that volume back (the
 * original one if none was kept), and shows the controls as a touch does.
 */
public class VolumeButtonListener implements View.OnClickListener {
	public final VideoPlayer player;
	public final AudioManager audio;
	public final boolean showButtons;
	public final View controls;
	public final SeekBar volumeBar;

	public VolumeButtonListener(VideoPlayer player, Handler handler, ImageButton button, AudioManager audio,
			boolean showButtons, View controls, SeekBar volumeBar) {
		this.player = player;
		this.audio = audio;
		this.showButtons = showButtons;
		this.controls = controls;
		this.volumeBar = volumeBar;
	}

	@Override
	public void onClick(View v) {
		int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (current > 0) {
			VideoPlayer.setPendingVolume(player, current);
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		} else {
			int pending = VideoPlayer.getPendingVolume(player);
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, pending > 0 ? pending : VideoPlayer.getOriginalVolume(player), 0);
		}
		VideoPlayer.setCurrentVolume(player, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		controls.setVisibility(showButtons ? View.VISIBLE : View.GONE);
		if (showButtons) {
			volumeBar.setProgress(100 * VideoPlayer.getCurrentVolume(player) / Math.max(1, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)));
		}
	}
}
