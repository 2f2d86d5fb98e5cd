/*
 * Runs AdController.loadAd for its owner when run; an AdException is logged through AdController's
 * logger and not rethrown.
 */
package com.welrenex;

public class AdTaskRunnable implements Runnable {

    public AdTaskRunnable(AdController owner) {

        this.owner = owner;
    }

    public final AdController owner;

    @Override
    public void run() {

        try {
            AdController.loadAd(owner);
        } catch (AdException e) {
            AdController.getLogger().error("Error:", e);
        }

    }
}
