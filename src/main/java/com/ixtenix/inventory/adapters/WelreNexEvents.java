/*
 * Translates the SDK's listener calls into the adapter's load, show, click and close callbacks.
 * The reward flag is reset at each impression, set by videoCompleted and read on dismissal, so one
 * listener can serve repeated shows.
 */
package com.ixtenix.inventory.adapters;

import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.welrenex.android.AdEventsListener;

/** Passes the ad SDK's events to its adapter; a video watched to its end earns the reward. */
class WelreNexEvents implements AdEventsListener {

    private final BaseAdapter adapter;
    /**
     * Stays false when no video completes, so a dismissed non-video ad closes unrewarded.
     */
    private boolean rewarded;

    WelreNexEvents(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adLoaded() {
        adapter.onAdLoadSuccess();
    }

    @Override
    public void adFailedToLoad() {
        adapter.onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void adImpression() {
        rewarded = false;
        adapter.onAdShowSuccess();
    }

    @Override
    public void adClicked() {
        adapter.onAdClicked();
    }

    @Override
    public void adDismissed() {
        adapter.onAdClosed(rewarded);
    }

    @Override
    public void videoStarted() {
    }

    @Override
    public void videoCompleted(boolean skipped) {
        // A skipped video gives false even if a reward was set earlier in the same show.
        rewarded = !skipped;
    }
}
