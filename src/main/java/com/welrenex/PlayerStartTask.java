/*
 * Starts a prepared VAST video player muted, begins timing, and posts a progress check before
 * handing the view to playVideoFor. The stopwatch is started right after start(), so
 * ProgressCheckRunnable measures from the start of playback.
 */
package com.welrenex;

import android.widget.RelativeLayout;

public class PlayerStartTask implements Runnable {

	public final LoadVideoTask host;

	public final VideoPlayer player;

	public final AdStateListener videoView;

	public final RelativeLayout container;

	public final RelativeLayout.LayoutParams containerParams;

	public PlayerStartTask(LoadVideoTask host, VideoPlayer player,
			AdStateListener videoView, RelativeLayout container,
			RelativeLayout.LayoutParams params) {
		this.host = host;
		this.player = player;
		this.videoView = videoView;
		this.container = container;
		containerParams = params;
	}

	@Override
	public void run() {
		VastAdController.getLogger().debug("player.mute and player.start VIDEO");
		// Mute is called before start, so playback begins muted.
		player.mute();
		player.start();
		Stopwatch sw = new Stopwatch();
		sw.start();

		Runnable run = new ProgressCheckRunnable(this, sw);
		VastAdController.getIdentity(host.owner).getHandler().post(run);

		// The progress check is already posted by the time playback is handed to playVideoFor with
		// the host's callback and layout.
		VastAdController.playVideoFor(host.owner,
				VastAdController.getListener(host.owner), videoView,
				host.callback, null, host.layout);
	}

}
