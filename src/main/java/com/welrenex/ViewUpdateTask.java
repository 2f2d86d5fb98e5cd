package com.welrenex;

/**
 * Shows the video's progress and time every half second while it is open (preparing, playing or
 * paused).
 */
public class ViewUpdateTask implements Runnable {
	public final VideoPlayer player;

	public ViewUpdateTask(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		AdStateListener video = player.getVideoView();
		int duration = video.getDuration();
		int position = video.getCurrentPosition();
		if (duration > 0) {
			new ProgressUpdater((ViewOwner) player.viewOwner, (int) (100L * position / duration), position / 60000,
					position / 1000 % 60).run();
		}
		if (video.currentState >= 1 && video.currentState <= 4) {
			player.handler.postDelayed(this, 500);
		}
	}
}
