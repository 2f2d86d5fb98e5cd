/*
 * Runnable that tells the adapter's current rewarded mediation listener, if one is set, that the
 * ad closed.
 */
package com.welrenex;

import android.util.Log;

public class AdClosedRunnable implements Runnable{

	public final AdMobAdapterListener holder;

	public AdClosedRunnable(AdMobAdapterListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		// Any Throwable from the listener is logged, not rethrown.
		try{
			if (holder.adapter.currentRewardedMediationListener != null) {
				holder.adapter.currentRewardedMediationListener.onAdClosed(holder.adapter);
			}
		}catch (final Throwable t){
			Log.e("ERROR:","failed",t);
		}

	}

}
