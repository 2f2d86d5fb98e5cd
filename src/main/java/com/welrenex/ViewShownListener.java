package com.welrenex;

/**
 * When the ad is shown, fires its impressions, unless they fired when it loaded.
 */
public class ViewShownListener implements Runnable {
	public final VideoCacheLoader owner;

	public ViewShownListener(VideoCacheLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!"true".equalsIgnoreCase(owner.owner.getParams().get("IMPRESSIONS_ON_LOAD"))) {
			VastAdController.fireTrackers(owner.owner, owner.owner.vast);
		}
	}
}
