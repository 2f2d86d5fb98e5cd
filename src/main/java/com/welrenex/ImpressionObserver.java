/*
 * AdContent observer for an ImpressionTracker. It ignores start and dismissal, and on each
 * impression records the placement as posted through the object returned by
 * ImpressionTracker.getTracker.
 */
package com.welrenex;

public class ImpressionObserver implements AdContent {
    public final ImpressionTracker owner;

    public ImpressionObserver(ImpressionTracker impressionTracker) {
        this.owner = impressionTracker;
    }

    @Override
    public void onStart(AdPlacement adPlacement) {
    }

    @Override
    public void onDismissed(AdPlacement adPlacement) {
    }

    @Override
    public void onImpression(AdPlacement adPlacement) {
        ImpressionTracker.getLogger().info("post impresssion");
        ImpressionTracker.getTracker(this.owner).recordPosted(adPlacement);
    }
}
