/*
 * Runnable that tells the adapter's current interstitial mediation listener that the ad closed.
 * Any Throwable, including a null adapter or listener, is logged instead of escaping run.
 */
package com.welrenex;

import android.util.Log;

public class AdClosedNotifier implements Runnable {
	
	
	public final AdMobAdapterListener holder;
	
	public AdClosedNotifier(final AdMobAdapterListener holderIn) {
		holder=holderIn;
		
	}

	@Override
	public void run() {
		try {
			holder.adapter.currentInterstitialMediationListener.onAdClosed(holder.adapter);
		}catch (Throwable e) {
 			Log.e("ERROR:", "failed",e);
		}
	}

}
