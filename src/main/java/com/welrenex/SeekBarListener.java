/*
 * Lets the user scrub a VideoPlayer's media with a 0 to 100 seek bar: touching pauses playback,
 * dragging seeks and posts a minutes and seconds label update, and releasing restarts playback and
 * resubmits the progress task.
 */
package com.welrenex;

import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener{
	
	public final VideoPlayer player;
	public final Handler handler;
	public final TextView timeLabel;
	
	public SeekBarListener(final VideoPlayer player, final Handler handler, TextView timeLabel) {
		this.player = player;
		this.handler = handler;
		this.timeLabel = timeLabel;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progressScaled, boolean fromUser) {
		if(fromUser) {
			// Progress is read as a percentage: 25 on a 200000 ms video gives 0.25, seeks to 50000
			// ms and posts 0 minutes 50 seconds.
			float fraction = (progressScaled / 100f);
			int newTime = (int) (VideoPlayer.getMediaPlayer(player).getDuration() * fraction);
			VideoPlayer.getMediaPlayer(player).seekTo(newTime);
			int seconds = newTime / 1000;
			final int minutes = seconds / 60;
			seconds = seconds % 60;
			handler.post(new CountdownTextUpdater(this, minutes, seconds));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		VideoPlayer.getProgressExecutor(player).execute(new NoOpRunnable2(this));
		VideoPlayer.getMediaPlayer(player).pause();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		VideoPlayer.getControlExecutor(player).execute(new NoOpRunnable2(this));
		VideoPlayer.getMediaPlayer(player).start();
		VideoPlayer.getProgressExecutor(player).execute(VideoPlayer.getProgressTask(player));
		
	}

}
