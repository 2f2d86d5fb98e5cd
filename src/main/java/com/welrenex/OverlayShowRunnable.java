/*
 * Runnable that shows the dispatcher's overlay. It passes a CacheInitCallback and an
 * OverlayDismissCallback, both built with a reference back to this runnable.
 */
package com.welrenex;

public class OverlayShowRunnable implements Runnable {

	public final AdEventDispatcher owner;

	public OverlayShowRunnable(AdEventDispatcher d) {
		owner = d;
	}

	@Override
	public void run() {
		AdEventDispatcher.getLogger().debug("showing overlay");
		
		AdEventDispatcher.getOverlay(owner).show(new CacheInitCallback(this), new OverlayDismissCallback(this));
	}

}
