package com.welrenex;

public class ZplayRefreshRunnable implements Runnable {
    public final RefreshOwner owner;

    public ZplayRefreshRunnable(final RefreshOwner owner) {
        this.owner = owner;
    }

    /**
     * Reports the owner's ad as shown through MraidAd.onAdShown.
     */
    @Override
    public void run() {
        MraidAd.onAdShown(owner.ad);
    }
}
