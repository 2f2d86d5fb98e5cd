/*
 * Runnable that reads the owning adapter's current CustomEventInterstitialListener inside a try
 * block. Any Throwable from that lookup, such as from a null adapter, is logged instead of
 * escaping the running thread.
 */
package com.welrenex;

import android.util.Log;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class InterstitialListenerRunnable implements Runnable {
	public final AdMobAdapterListener owner;
	public InterstitialListenerRunnable(final AdMobAdapterListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			CustomEventInterstitialListener listener = owner.adapter.currentCustomEventInterstitialListener;
		} catch (Throwable t) {
			Log.e("ERROR:", "failed", t);
		}
	}

}
