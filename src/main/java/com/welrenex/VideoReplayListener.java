/*
 * Replays the video when clicked. If a start task exists, it is run again on the start executor. A
 * ReplayTask is queued on the end executor, and then the player is rewound to position 0 and
 * started on the clicking thread.
 */
package com.welrenex;

import android.os.Handler;
import android.view.View;

public class VideoReplayListener implements View.OnClickListener {
	public final VideoPlayer owner;
	public final Handler handler;
	
	public VideoReplayListener(final VideoPlayer owner, final Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void onClick(final View mp) {
		if (VideoPlayer.getStartTask(owner) != null) {
			VideoPlayer.getStartExecutor(owner).execute(VideoPlayer.getStartTask(owner));
		}
		VideoPlayer.getEndExecutor(owner).execute(new ReplayTask(this));
		// The player is rewound and started right after the tasks are handed to their executors;
		// the code does not wait for those tasks to finish.
		VideoPlayer.getPlayer(owner).seekTo(0);
		VideoPlayer.getPlayer(owner).start();
	}
}
