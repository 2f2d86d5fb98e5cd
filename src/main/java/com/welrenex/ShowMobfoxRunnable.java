/*
 * Shows the owner's Mobfox interstitial through MobfoxSDK each time it is run, and keeps no other
 * state.
 */
package com.welrenex;

import com.mobfox.android.MobfoxSDK;

public class ShowMobfoxRunnable implements Runnable {

	public final MobfoxInterstitialAd owner;

	public ShowMobfoxRunnable(MobfoxInterstitialAd owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MobfoxSDK.showInterstitial(MobfoxInterstitialAd.getInterstitial(owner));
	}
}
