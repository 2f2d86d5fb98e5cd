/*
 * Runnable that signals videoStarted on the callback that AdEventRouter returns for the owner's
 * router.
 */
package com.welrenex;

public class VideoStartNotifier implements Runnable {
    public final AdListenerImpl2 owner;

    public VideoStartNotifier(AdListenerImpl2 adListenerImpl2) {
        this.owner = adListenerImpl2;
    }

    @Override
    public void run() {
        AdEventRouter.getCallback(owner.owner.router).videoStarted();
    }
}
