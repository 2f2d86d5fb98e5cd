/*
 * When run, shows the opt-in video held by the owning manager, fetched through its static
 * accessor.
 */
package com.welrenex;

public class OguryVideoShowRunnable implements Runnable {

	public final OguryInterstitialManager owner;

	public OguryVideoShowRunnable(OguryInterstitialManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		OguryInterstitialManager.getOptinVideo(owner).show();
	}
}
