/*
 * Starts the given intent from the video controller's context, reached through the touch
 * listener's chain of owners; running it does nothing else.
 */
package com.welrenex;

import android.content.Intent;

/**
 * Opens the destination of a touched companion image.
 */
public class StartIntentTask implements Runnable {
	public final VideoTouchListener owner;
	public final Intent intent;

	public StartIntentTask(VideoTouchListener owner, Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}

	@Override
	public void run() {
		VideoAdController.getContext(owner.host.ad.owner.parent.host.controller).startActivity(intent);
	}
}
