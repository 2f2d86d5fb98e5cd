/*
 * Runnable that tells the host's listener its ad failed to load, with code 3; anything the
 * listener throws is logged, not rethrown.
 */
package com.welrenex;

import android.util.Log;

public class FailedToLoadNotifier implements Runnable {
	
	public final AdLoaderHost owner;

	public FailedToLoadNotifier(AdLoaderHost owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
            AdLoaderHost.getListener(owner).onAdFailedToLoad(AdLoaderHost.getAd(owner), 3);
        } catch (Throwable e) {
            Log.e("ERROR:", "failed", e);
        }
	}
}
