/*
 * Ad session listener whose three callbacks do nothing; it only keeps the rewarded ad handler it
 * was built with.
 */
package com.welrenex;

public class EmptyAdListener implements AdSession2.AdSessionListener{
	public final RewardedAdHandler adUnit;
	public EmptyAdListener(RewardedAdHandler adUnit) {
		this.adUnit = adUnit;
	}
	@Override
	public void onAdReady() {
	}

	@Override
	public void onAdResult(final boolean successful) {
	}

	@Override
	public void adDismissed() {
	}
	
}
