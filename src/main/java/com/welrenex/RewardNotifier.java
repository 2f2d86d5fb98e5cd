package com.welrenex;

import android.util.Log;

public class RewardNotifier implements Runnable {
	
	public final RewardedMediator owner;
	public final boolean suppressed;
	
	public RewardNotifier(RewardedMediator rewardedMediator, boolean suppressed) {
		owner = rewardedMediator;
		this.suppressed = suppressed;
	}

	@Override
	public void run() {
		// Any throwable from the listener is logged here and does not leave the runnable.
		try {
			// No reward is delivered when suppressed or when no listener is set.
			if (owner.handler.currentRewardedMediationListener != null && (!suppressed)) {
				owner.handler.currentRewardedMediationListener.onRewarded(owner.handler, new RewardItemAdapter(this));
			}
        } catch (Throwable t) {
            Log.e("ERROR:", "failed", t);
        }
	}
	

}
