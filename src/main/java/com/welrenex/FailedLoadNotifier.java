/*
 * Runnable that tells the router's events listener that the ad failed to load.
 */
package com.welrenex;

import com.welrenex.android.AdEventsListener;

public class FailedLoadNotifier implements Runnable {

	public final AdCallbackRouter holder;

	public FailedLoadNotifier(AdCallbackRouter callback) {
		holder = callback;
	}

	@Override
	public void run() {
		// The field is read once into a local, so the null check and the call use the same
		// listener.
		final AdEventsListener tmp = holder.listener;
		if (tmp != null) {
			tmp.adFailedToLoad();
		}
	}
}
