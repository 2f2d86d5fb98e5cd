/*
 * Runnable that tells the WelreNexNativeAd.AdLoader listener of the refresh task's owner that an
 * ad has loaded; the listener is looked up when run, not at construction.
 */
package com.welrenex;

import com.welrenex.android.nativeads.WelreNexNativeAd;

public class AdLoadedNotifier3 implements Runnable {
    public final NativeAdRefreshTask parent;

    public AdLoadedNotifier3(NativeAdRefreshTask nativeAdRefreshTask) {
        this.parent = nativeAdRefreshTask;
    }

    @Override
    public void run() {
        WelreNexNativeAd.AdLoader.getListener(parent.owner).adLoaded();
    }
}
