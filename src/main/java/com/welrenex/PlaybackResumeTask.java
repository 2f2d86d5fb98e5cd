/*
 * Runnable that reports an impression for the web video ad, marks the player as not playing, then
 * schedules a CompanionImageRunnable on the container's handler 500 ms later.
 */
package com.welrenex;

public class PlaybackResumeTask implements Runnable {
    public final VideoProgressPoller parent;

    public PlaybackResumeTask(VideoProgressPoller videoProgressPoller) {
        this.parent = videoProgressPoller;
    }

    @Override
    public void run() {
        // The impression is built from a snapshot of the ad's properties taken at this moment.
        ImpressionReporter.trackImpression(new ImpressionContext(WebVideoAd.getContext(parent.host.container.controller.webAd)), WebVideoAd.getImpressionTracker(parent.host.container.controller.webAd).createImpression(WebVideoAd.getProperties(parent.host.container.controller.webAd).snapshot()));
        parent.host.container.controller.player.setPlaying(false);
        parent.host.container.handler.postDelayed(new CompanionImageRunnable(this), 500);
    }
}
