/*
 * Starts a prepared intent as an activity, from a task that can be posted to run later.
 */
package com.welrenex;

import android.content.Intent;

/**
 * Opens a clicked video URL ad's destination.
 */
public class VideoClickIntentRunnable implements Runnable {
	public final VideoClickHandler owner;
	public final Intent intent;

	public VideoClickIntentRunnable(VideoClickHandler owner, Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}

	@Override
	public void run() {
		// Reaches the context through the click handler's video, that video's host and the host's
		// controller.
		VideoAdController.getContext(owner.video.host.controller).startActivity(intent);
	}
}
