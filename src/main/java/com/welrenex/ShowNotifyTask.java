package com.welrenex;

/**
 * Logs, on the provider's handler, that a Flurry native ad was shown.
 */
public class ShowNotifyTask implements Runnable {

	public final ListenerBridge owner;

	public ShowNotifyTask(ListenerBridge owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ZplayAdProvider2.getLogger().debug("flurry native shown");
	}
}
