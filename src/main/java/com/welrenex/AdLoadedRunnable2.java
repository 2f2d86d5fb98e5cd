/*
 * Delivers the ad from an AdLoadedEvent to its callback when run; any Throwable the callback
 * throws is logged and swallowed.
 */
package com.welrenex;

import android.util.Log;

public class AdLoadedRunnable2 implements Runnable {

	public final AdLoadedEvent listener;

	public AdLoadedRunnable2(final AdLoadedEvent listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			listener.callback.onAdLoaded(listener.ad);
		} catch(final Throwable t) {
			Log.e("ERROR:", "failed", t);
		}
	}
}
