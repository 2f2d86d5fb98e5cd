/*
 * Refreshes the native ad's loader, then posts the loaded notification to the runner's handler, so
 * the notification runs only after refresh returns.
 */
package com.welrenex;

import com.welrenex.android.nativeads.WelreNexNativeAd;

public class NativeAdRefreshTask implements Runnable {
	
	public final WelreNexNativeAd.LoadCallback owner;

	public NativeAdRefreshTask(WelreNexNativeAd.LoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		WelreNexNativeAd.getLoader(owner.parent).refresh();
        WelreNexNativeAd.getRunner(owner.parent).getHandler().post(new AdLoadedNotifier3(this));
	}
}
