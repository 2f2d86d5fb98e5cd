package com.welrenex;

/**
 * Reports the forwarder's ad shown, as an impression, to the callback routed for its adapter.
 */
public class AdShownTask implements Runnable {

	public final AdEventForwarder2 owner;

	public AdShownTask(AdEventForwarder2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.owner.owner).adImpression();
	}
}
