/*
 * When run, reports a failed load to the owner's listener if AdEventDispatcher returns one, and
 * otherwise does nothing.
 */
package com.welrenex;

public class AdFailedRunnable3 implements Runnable {

	public final AdEventDispatcher owner;

	public AdFailedRunnable3(final AdEventDispatcher inOwner) {
		owner = inOwner;
	}

	@Override
	public void run() {
		if (AdEventDispatcher.getListener(owner) != null) {
			AdEventDispatcher.getListener(owner).adFailedToLoad();
		}
	}
}
