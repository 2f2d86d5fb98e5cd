/*
 * Runnable that shows one of two interstitials: the Flurry ad when built from one, otherwise the
 * AdMob loader's interstitial, chosen by whether flurryAd is null.
 */
package com.welrenex;

public class ShowAdRunnable implements Runnable {
	public final AdMobLoader owner;
	public final FlurryInterstitialAd flurryAd;

	public ShowAdRunnable(AdMobLoader cowner) {
		super();
		owner = cowner;
		flurryAd = null;
	}

	public ShowAdRunnable(FlurryInterstitialAd flurryAd) {
		owner = null;
		this.flurryAd = flurryAd;
	}

	@Override
	public void run() {
		if (flurryAd != null) {
			FlurryInterstitialAd.getInterstitial(flurryAd).displayAd();
			return;
		}
		AdMobLoader.getInterstitialAd(owner).show();
	}
}
