/*
 * When run, shows the interstitial held by the owning manager, fetched through the manager's
 * static accessor.
 */
package com.welrenex;

public class OguryInterstitialShowRunnable implements Runnable {

	public final OguryInterstitialManager owner;

	public OguryInterstitialShowRunnable(OguryInterstitialManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		OguryInterstitialManager.getInterstitial(owner).show();
	}
}
