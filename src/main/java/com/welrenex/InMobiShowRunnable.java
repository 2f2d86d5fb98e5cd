package com.welrenex;

import com.inmobi.ads.InMobiInterstitial;

/**
 * Shows the manager's loaded interstitial once; it is dropped, so a second show does nothing.
 */
public class InMobiShowRunnable implements Runnable {

	public final InMobiInterstitialManager owner;

	public InMobiShowRunnable(InMobiInterstitialManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		InMobiInterstitial interstitial = InMobiInterstitialManager.getPendingInterstitial(owner);
		if (interstitial != null) {
			InMobiInterstitialManager.setPendingInterstitial(owner, null);
			interstitial.show();
		}
	}
}
