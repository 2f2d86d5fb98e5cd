package com.welrenex;

/**
 * A replayed video is no longer finished, and its progress shows again.
 */
public class ReplayTask implements Runnable {
	public final VideoReplayListener owner;

	public ReplayTask(VideoReplayListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		VideoPlayer.setFinished(owner.owner, false);
		owner.owner.updateViews();
	}
}
