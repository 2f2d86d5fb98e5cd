/*
 * Runnable that holds a native ad; run does nothing.
 */
package com.welrenex;

import com.welrenex.android.nativeads.WelreNexNativeAd;

public class NativeAdHolderRunnable implements Runnable {

    public final WelreNexNativeAd ad;

    public NativeAdHolderRunnable(WelreNexNativeAd ad2) {
        ad = ad2;
    }

    @Override
    public void run() {

    }

}
