package com.welrenex;

import android.util.Log;

/**
 * Tells the current rewarded mediation listener of the close; any throwable is logged, not
 * rethrown.
 */
public class AdClosedRunnable implements Runnable{

	public final RewardedHolder holder;

	public AdClosedRunnable(RewardedHolder holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		try{
			if (holder.ad.currentRewardedMediationListener != null) {
				holder.ad.currentRewardedMediationListener.onAdClosed(holder.ad);
			}
		}catch (final Throwable t){
			Log.e("ERROR:","failed",t);
		}

	}

}
