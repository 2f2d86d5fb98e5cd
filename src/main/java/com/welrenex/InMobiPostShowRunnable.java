package com.welrenex;

/**
 * Runs after a show: the manager counts as shown from then on.
 */
public class InMobiPostShowRunnable implements Runnable {

	public final InMobiInterstitialManager owner;

	public InMobiPostShowRunnable(InMobiInterstitialManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		InMobiInterstitialManager.setShown(owner, true);
	}
}
