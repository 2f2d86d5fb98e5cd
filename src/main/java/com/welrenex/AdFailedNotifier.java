/*
 * When run, reports a failed load with code 2 to the listener AdLoaderHost holds for the owner's
 * ad, passing that ad's adapter.
 */
package com.welrenex;

import android.util.Log;

public class AdFailedNotifier implements Runnable {

	public final NativeImageCallback owner;

	public AdFailedNotifier(final NativeImageCallback inOwner) {
		owner = inOwner;
	}

	@Override
	public void run() {
		try {
			AdLoaderHost.getListener(owner.ad).onAdFailedToLoad(AdLoaderHost.getAdapter(owner.ad), 2);
		} catch (final Throwable t) {
			Log.e("ERROR:", "failed", t);
		}
	}

}
