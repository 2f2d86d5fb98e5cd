/*
 * Delivers a reward to the adapter's current rewarded mediation listener, unless the reward is
 * suppressed or no listener is set. Any throwable is logged instead of thrown.
 */
package com.welrenex;

import android.util.Log;

public class RewardNotifier implements Runnable {
	
	public final AdMobAdapterListener owner;
	public final boolean suppressed;
	
	public RewardNotifier(AdMobAdapterListener rewardedMediator, boolean suppressed) {
		owner = rewardedMediator;
		this.suppressed = suppressed;
	}

	@Override
	public void run() {
		try {
			if (owner.adapter.currentRewardedMediationListener != null && (!suppressed)) {
				// The reward item is built from this notifier.
				owner.adapter.currentRewardedMediationListener.onRewarded(owner.adapter, new RewardItemAdapter(this));
			}
        } catch (Throwable t) {
            Log.e("ERROR:", "failed", t);
        }
	}
	

}
