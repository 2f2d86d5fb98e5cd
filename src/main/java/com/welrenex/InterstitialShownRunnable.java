/*
 * Runnable that tells the interstitial host's listener the interstitial was shown. The listener
 * field is read when run executes, not at construction.
 */
package com.welrenex;

public class InterstitialShownRunnable implements Runnable {
    public final InterstitialHost interstitialHost;

    public InterstitialShownRunnable(InterstitialHost interstitialHost) {
        this.interstitialHost = interstitialHost;
    }

    @Override
    public void run() {
        interstitialHost.listener.onInterstitialShown();
    }
}
