/*
 * Runnable that reports a failed ad load to the listener that AdEventDispatcher.getListener
 * returns, and does nothing when that is null.
 */
package com.welrenex;

public class AdFailedRunnable implements Runnable{

	public final AdEventDispatcher listener;

	public AdFailedRunnable(AdEventDispatcher listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (AdEventDispatcher.getListener(listener) != null) {
			AdEventDispatcher.getListener(listener).adFailedToLoad();
		}
	}

}
