/*
 * Holds the tracking state of one video ad: the quartile and completion flags, a start-poll
 * counter, and the AdData whose URL lists go through the PlaceholderReplacer before TrackingClient
 * sends them. checkProgress starts a VideoProgressTracker polling loop on a SafeHandler. That loop
 * reads and sets the flags through the static accessors and stops once sendCompleteTracking has
 * run. Start, quartile and completion tracking each send with an ImpressionContext built from the
 * stored Context.
 */
package com.welrenex;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

public class VideoTracker {


    public VideoTracker(
            AdStateListener presenter,
            AdData adData,
            Context context,
            Executor adExecutor,
            PlaceholderReplacer trackingBuilder
    ) {

        this.trackingBuilder = trackingBuilder;
        this.serialExecutor = new SerialExecutor(adExecutor);
        this.presenter = presenter;
        this.adData = adData;
        this.context = context;
    }

    public boolean firedAt25 = false;
    public boolean firedAt50 = false;
    public boolean firedAt75 = false;
    /**
     * completed is never reset once set. So completion tracking goes out at most once, and the
     * same flag stops the polling loop.
     */
    public boolean completed = false;
    public final AdStateListener presenter;
    public final AdData adData;
    public Context context;
    public final PlaceholderReplacer trackingBuilder;
    public final Executor serialExecutor;

    /**
     * No guard flag here: each call sends the impression URLs again, so the caller decides when
     * playback has started.
     */
    public void sendStartTracking() {
        TrackingClient.trackAll(new ImpressionContext(context), trackingBuilder.replaceAllPlaceholders(adData.getImpUrls()));
        logger.debug("TrackingURLimp");
    }

    /**
     * Playback counts as started once it has been seen playing on START_POLLS polls, 100 ms apart.
     */
    public static final int START_POLLS = 10;
    /**
     * Grows by one per incrementStartCount and is never reset in this class.
     */
    public int startCount;

    public void incrementStartCount() {
        startCount++;
    }

    /**
     * For example, after ten increments startCount is 10, and 10 >= 10 is true; the result stays
     * true as more increments arrive.
     */
    public boolean isStartCountReached() {
        return startCount >= START_POLLS;
    }

    public boolean isCompleted() {

        return completed;
    }

    public static final Logger2 logger = LoggerFactory.getLogger(VideoTracker.class);
    /**
     * Runs the polling loop: checkProgress posts the first poll, and each poll reposts itself
     * until completion.
     */
    public Handler handler = new SafeHandler();

    public static Logger2 getLogger() {
        return logger;
    }

    /**
     * Calling this again while a loop is running starts a second loop. Both share the same flags,
     * so no URL is sent twice, but the polling rate doubles.
     */
    public void checkProgress() {

        handler.post(new VideoProgressTracker(this));
    }

    public void sendCompleteTracking() {

        // The flag is set before sending, so later calls never repeat the completion URLs.
        if (!completed) {

            completed = true;
            TrackingClient.trackAll(new ImpressionContext(context), trackingBuilder.replaceAllPlaceholders(adData.getTrackingUrls100()));
            logger.debug("TrackingURLcomplete");
        }
    }

    public static boolean isFired25(VideoTracker tracker) {
        return tracker.firedAt25;
    }

    public static Context getContext(VideoTracker tracker) {
        return tracker.context;
    }

    public static AdData getAdData(VideoTracker tracker) {
        return tracker.adData;
    }

    public static PlaceholderReplacer getTrackingBuilder(VideoTracker tracker) {
        return tracker.trackingBuilder;
    }

    public static boolean isFired50(VideoTracker tracker) {
        return tracker.firedAt50;
    }

    public static boolean isFired75(VideoTracker tracker) {
        return tracker.firedAt75;
    }

    public static boolean isCompletedFor(VideoTracker tracker) {
        return tracker.completed;
    }

    public static Handler getHandler(VideoTracker tracker) {
        return tracker.handler;
    }

    /**
     * Like the other setters, returns the value just assigned.
     */
    public static boolean setFired25(VideoTracker tracker, boolean firedAt25) {
        return tracker.firedAt25 = firedAt25;
    }

    public static boolean setFired50(VideoTracker tracker, boolean firedAt50) {
        return tracker.firedAt50 = firedAt50;
    }

    public static boolean setFired75(VideoTracker tracker, boolean firedAt75) {
        return tracker.firedAt75 = firedAt75;
    }
}
