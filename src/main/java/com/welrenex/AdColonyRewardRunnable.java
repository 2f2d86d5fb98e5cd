package com.welrenex;

import com.adcolony.sdk.AdColonyReward;

/**
 * Reports an AdColony reward as a completed video, skipped when the reward did not succeed.
 */
public class AdColonyRewardRunnable implements Runnable {

	public final AdColonyRewardHandler owner;
	public final AdColonyReward reward;

	public AdColonyRewardRunnable(AdColonyRewardHandler owner, AdColonyReward reward) {
		this.owner = owner;
		this.reward = reward;
	}

	@Override
	public void run() {
		RewardListenerBinder.getListener(owner.owner).videoCompleted(!reward.success());
	}
}
