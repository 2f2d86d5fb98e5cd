package com.welrenex;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

/**
 * Forwards a shown AdColony interstitial's opening and closing to the binder's listener; the closing
 * goes on the binder's executor, after the reward handed to it.
 */
public class AdColonyEventListener extends AdColonyInterstitialListener {

	public final RewardListenerBinder owner;

	public AdColonyEventListener(RewardListenerBinder owner) {
		this.owner = owner;
	}

	@Override
	public void onRequestFilled(AdColonyInterstitial ad) {
	}

	@Override
	public void onOpened(AdColonyInterstitial ad) {
		RewardListenerBinder.getListener(owner).videoStarted();
	}

	@Override
	public void onClosed(AdColonyInterstitial ad) {
		RewardListenerBinder.getExecutor(owner).execute(() -> RewardListenerBinder.getListener(owner).adDismissed());
	}
}
