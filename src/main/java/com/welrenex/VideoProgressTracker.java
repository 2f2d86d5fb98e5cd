/*
 * Polls the presenter's playback position every 50 time units on the tracker's handler. It fires
 * each quartile tracking list once as playback passes 25, 50 and 75 percent, then completion near
 * the end. The fired flags live on the VideoTracker, so repeated polls read shared state and never
 * fire a mark twice. The loop ends once completion has been tracked.
 */
package com.welrenex;

public class VideoProgressTracker implements Runnable {

    public VideoProgressTracker(VideoTracker tracker) {

        this.tracker = tracker;
    }

    @Override
    public void run() {

        int duration = tracker.presenter.getDuration();
        int position = tracker.presenter.getCurrentPosition();

        // Share of the duration played: position 15000 of duration 60000 gives 25.0. A zero
        // duration gives Infinity, or NaN at position 0, and NaN passes none of the checks.
        double percent = ((double) position / (double) duration) * 100;


        // The thresholds are checked one by one, so a poll that jumps past several marks fires
        // each of them in order. Each flag is set before its URLs are sent.
        if (percent >= 25 && !VideoTracker.isFired25(tracker)) {

            VideoTracker.setFired25(tracker, true);
            TrackingClient.trackAll(
                    new ImpressionContext(VideoTracker.getContext(tracker)),
                    VideoTracker.getTrackingBuilder(tracker).replaceAllPlaceholders(VideoTracker.getAdData(tracker).getTrackingUrls25())
            );
            VideoTracker.getLogger().debug("TrackingURL25");
        }

        if (percent >= 50 && !VideoTracker.isFired50(tracker)) {

            VideoTracker.setFired50(tracker, true);
            TrackingClient.trackAll(
                    new ImpressionContext(VideoTracker.getContext(tracker)),
                    VideoTracker.getTrackingBuilder(tracker).replaceAllPlaceholders(VideoTracker.getAdData(tracker).getTrackingUrls50())
            );
            VideoTracker.getLogger().debug("TrackingURL50");
        }

        if (percent >= 75 && !VideoTracker.isFired75(tracker)) {

            VideoTracker.setFired75(tracker, true);
            TrackingClient.trackAll(
                    new ImpressionContext(VideoTracker.getContext(tracker)),
                    VideoTracker.getTrackingBuilder(tracker).replaceAllPlaceholders(VideoTracker.getAdData(tracker).getTrackingUrls75())
            );
            VideoTracker.getLogger().debug("TrackingURL75");
        }


        // Completion fires within 250 of the end, for example at position 29800 of duration 30000.
        // sendCompleteTracking ignores repeated calls.
        if (position > duration - 250) {

            tracker.sendCompleteTracking();
        }

        // keeps polling the playback position until completion was tracked
        if (!VideoTracker.isCompletedFor(tracker))
            VideoTracker.getHandler(tracker).postDelayed(this, 50);
    }

    public final VideoTracker tracker;
}
