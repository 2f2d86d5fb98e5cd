/*
 * A runnable whose run does nothing; the banner listener passed in is only stored.
 */
package com.welrenex;

public class PlaceholderRunnable implements Runnable{
	public final BannerAdEventsListener target;

	public PlaceholderRunnable(BannerAdEventsListener target) {
		this.target = target;
	}

	@Override
	public void run() {
		
	}
}
