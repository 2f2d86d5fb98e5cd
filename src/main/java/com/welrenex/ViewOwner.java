package com.welrenex;

import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The video player's controls: the bottom bar (primary) and the volume bar (secondary), the
 * progress bar and the time. As a task it hides the bars three seconds after a touch.
 */
public class ViewOwner implements Runnable {
	public static final long HIDE_AFTER_MS = 3000;

	public final Handler handler;
	public final View primaryView;
	public final View secondaryView;
	public final SeekBar progressBar;
	public final TextView timeText;

	public ViewOwner(VideoPlayer player, AudioManager audio, SeekBar volumeBar, Handler handler, SeekBar progressBar,
			TextView timeText, View controls) {
		this.handler = handler;
		this.secondaryView = volumeBar;
		this.progressBar = progressBar;
		this.timeText = timeText;
		this.primaryView = controls;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(HIDE_AFTER_MS);
			handler.post(new HideViewsRunnable(this));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
