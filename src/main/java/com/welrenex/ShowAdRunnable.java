package com.welrenex;

public class ShowAdRunnable implements Runnable {
	public final AdMobLoader owner;

	public ShowAdRunnable(AdMobLoader cowner) {
		super();
		owner = cowner;

	}

	@Override
	public void run() {
		// Wrapped in a Runnable so show() runs on whichever thread executes it.
		AdMobLoader.getInterstitialAd(owner).show();
	}
}
