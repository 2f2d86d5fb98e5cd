/*
 * Flurry agent listener that, once a session starts, logs the time elapsed on the init runnable's
 * timer.
 */
package com.welrenex;

import com.flurry.android.FlurryAgentListener;

public class FlurrySessionListener implements FlurryAgentListener {

    public final FlurryInitRunnable owner;


    public FlurrySessionListener(FlurryInitRunnable owner) {
        this.owner = owner;
    }



    @Override
    public void onSessionStarted() {
        ZplayAdProvider2.getLogger().debug("flurry session started " + owner.timer.getElapsed());

    }
}
