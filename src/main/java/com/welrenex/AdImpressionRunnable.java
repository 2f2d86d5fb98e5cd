/*
 * When run, reports an impression to the listener AdEventDispatcher holds for the presenter's
 * owner, skipping the call if none is set.
 */
package com.welrenex;

public class AdImpressionRunnable implements Runnable {

	public final AdPresenter owner;

	public AdImpressionRunnable(final AdPresenter inOwner) {
		owner = inOwner;
	}

	@Override
	public void run() {
		if (AdEventDispatcher.getListener(owner.owner) != null) {
			AdEventDispatcher.getListener(owner.owner).adImpression();
		}
	}
}
