/*
 * Runnable that, when run, reports an ad click to the listener AdCallbackRouter looks up for the
 * forwarder's host owner.
 */
package com.welrenex;

public class AdClickNotifier4 implements Runnable {
    public final AdEventForwarder owner;

    public AdClickNotifier4(AdEventForwarder adEventForwarder) {
        this.owner = adEventForwarder;
    }

    @Override
    public void run() {
        AdCallbackRouter.getListener(owner.host.owner).adClicked();
    }
}
