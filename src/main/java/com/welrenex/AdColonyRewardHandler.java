/*
 * Logs each AdColony reward at debug level, then wraps the reward together with this handler in a
 * runnable and hands it to the executor that the binder supplies for owner.
 */
package com.welrenex;

import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

public class AdColonyRewardHandler implements AdColonyRewardListener {

	public final RewardListenerBinder owner;

	public AdColonyRewardHandler(RewardListenerBinder cowner) {
		super();
		owner = cowner;
	}

	@Override
	public void onReward(AdColonyReward reward) {
		RewardListenerBinder.getLogger().debug("reward " + reward);
		RewardListenerBinder.getExecutor(owner).execute(new AdColonyRewardRunnable(this,reward));
	}

}
