package com.welrenex;

/**
 * Tells MoPub's banner listener of a click.
 */
public class BannerClickRunnable implements Runnable {

	public final BannerAdEventsListener owner;

	public BannerClickRunnable(BannerAdEventsListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.listener.onBannerClicked();
	}
}
