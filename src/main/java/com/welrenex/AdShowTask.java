/*
 * Runnable that, when run, shows the ad obtained from the given AdMobLoader.
 */
package com.welrenex;

public class AdShowTask implements Runnable {

	public final AdMobLoader adHolder;

	public AdShowTask(AdMobLoader adHolder) {
		super();
		this.adHolder = adHolder;
	}

	@Override
	public void run() {
		AdMobLoader.getAd(adHolder).show();

	}

}
