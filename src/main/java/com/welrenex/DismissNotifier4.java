/*
 * Runnable that reports an interstitial dismissal to the ad reached through the container's loaded
 * params.
 */
package com.welrenex;

public class DismissNotifier4 implements Runnable {

    public final AdEventDispatcher owner;
    public final AdContainer adInstance;


    public DismissNotifier4(AdEventDispatcher owner, AdContainer adInstance) {
        this.owner = owner;
        this.adInstance = adInstance;
    }

    @Override
    public void run() {

        AdEventDispatcher.getLogger().debug("calling onDismissed");
        // A new TimestampedAd is built by getLoadedParams on each call, so the dismissal goes to
        // the ad listener wrapped at that point.
        adInstance.getLoadedParams().getAd().onDismissed(AdPlacement.INTERSTITIAL);

    }
}
