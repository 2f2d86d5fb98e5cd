/*
 * Runnable that reports an ad click to the listener reached through the wrapped listener's host
 * owner.
 */
package com.welrenex;

public class ClickNotifier2 implements Runnable {

    public final AdStateListener3 ad;

    public ClickNotifier2(AdStateListener3 nat) {
        ad = nat;
    }

    @Override
    public void run() {
        AdCallbackRouter.getListener(ad.host.owner).adClicked();
    }

}
