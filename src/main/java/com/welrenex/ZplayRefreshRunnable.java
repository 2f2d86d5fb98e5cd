package com.welrenex;

public class ZplayRefreshRunnable implements Runnable {
    public final MraidLifecycleBridge owner;

    public ZplayRefreshRunnable(final MraidLifecycleBridge owner) {
        this.owner = owner;
    }

    /**
     * Reports the owner's ad as shown through MraidAd.notifyViewShown.
     */
    @Override
    public void run() {
        MraidAd.notifyViewShown(owner.mraidAd);
    }
}
