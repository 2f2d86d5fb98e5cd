package com.welrenex;

import android.content.Intent;

/**
 * Starts the companion image's click-through from the VAST controller's context.
 */
public class StartActivityTask implements Runnable {

	public final VastClickListener owner;
	public final Intent intent;

	public StartActivityTask(VastClickListener owner, Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}

	@Override
	public void run() {
		VastAdController.getContext(owner.owner.host.host.host.owner).startActivity(intent);
	}
}
