package com.welrenex;

import com.inmobi.ads.InMobiNative;

/**
 * Reports an InMobi native click and opens its landing page, then notifies the listener.
 */
public class NativeClickRunnable implements Runnable {
    public NativeClickRunnable(NativeAdHolder owner, InMobiNative ad) {
        this.owner = owner;
        this.nativeAd = ad;
    }

    public final NativeAdHolder owner;
    public final InMobiNative nativeAd;

    @Override
    public void run() {
        nativeAd.reportAdClickAndOpenLandingPage();
        AdEventDispatcher.getListener(
                owner.host
        ).adClicked();
        // The extra click runnable is optional; null skips it.
        if (AdEventDispatcher.getClickRunnable(owner.host) != null) {
            AdEventDispatcher.getClickRunnable(owner.host).run();
        }
    }
}
