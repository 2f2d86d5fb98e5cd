package com.welrenex;

/**
 * Runnable that reports a click for the ad's source through AdCallbackRouter.
 */
public class ClickNotifier2 implements Runnable {

    public final NativeAd2 ad;

    public ClickNotifier2(NativeAd2 nat) {
        ad = nat;
    }

    @Override
    public void run() {
        AdCallbackRouter.getListener(ad.source).adClicked();
    }

}
