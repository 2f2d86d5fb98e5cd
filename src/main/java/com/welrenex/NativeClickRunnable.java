/*
 * Handles a click on an InMobi native ad. It reports the click to the SDK, which opens the landing
 * page, then tells the host's listener. Last, it runs the host's optional click runnable when one
 * is set.
 */
package com.welrenex;

import com.inmobi.ads.InMobiNative;

public class NativeClickRunnable implements Runnable {
    public NativeClickRunnable(NativeAdPresenter owner, InMobiNative ad) {
        this.owner = owner;
        this.nativeAd = ad;
    }

    public final NativeAdPresenter owner;
    public final InMobiNative nativeAd;

    @Override
    public void run() {
        nativeAd.reportAdClickAndOpenLandingPage();
        ErrorReporter.getListener(
                owner.host
        ).adClicked();
        if (ErrorReporter.getClickRunnable(owner.host) != null) {
            ErrorReporter.getClickRunnable(owner.host).run();
        }
    }
}
