/*
 * Runnable that reports a loaded ad to the dispatcher's listener and does nothing when that
 * listener is null.
 */
package com.welrenex;

public class AdLoadedNotifier2 implements Runnable {
	
	public final AdEventDispatcher owner;
	
	public AdLoadedNotifier2(AdEventDispatcher owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (AdEventDispatcher.getListener(owner) != null)
			AdEventDispatcher.getListener(owner).adLoaded();
	}
}
