/*
 * Represents one web-view ad built from a parameter map. It fills tracking URLs through a
 * PlaceholderReplacer tied to a playback position provider and renders into a RelativeLayout it
 * creates. The media named by URL_PROPERTY is loaded on a serial executor. The IMPRESSIONS_ON_LOAD
 * parameter sets when impressions fire: at construction when true, otherwise when
 * triggerImpressions runs. The static accessors give helper tasks access to the fields. showAd
 * schedules display on the TaskScheduler, and destroy cancels it. The video file is deleted when
 * the object is finalized.
 */
package com.welrenex;

import android.content.Context;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class WebViewAd extends TouchAwareAdParams {

    public static final Logger2 logger = LoggerFactory.getLogger(WebViewAd.class);
    public TaskScheduler taskScheduler;
    public File videoFile;
    /**
     * Both this field and serviceExecutor refer to the same executor passed to the constructor.
     */
    public final ExecutorService executorService;
    public final DeviceInfo adStore;
    public final AdListener2 adConfig;
    public final ExecutorService serviceExecutor;
    public RelativeLayout adLayout;
    public TrackingUrlLists properties;
    public final Executor serialExecutor;
    public final Context context;
    /**
     * Math.random is in [0, 1), so after scaling and truncation the value is 0 to
     * Integer.MAX_VALUE - 1.
     */
    public final int randomId;
    public final PlaceholderReplacer impressionTracker;

    public WebViewAd(
            Context context,
            DeviceInfo adStore,
            Map<String, String> params,
            AdListener2 adConfig,
            ExecutorService executor
    ) {
        super(params);
        this.taskScheduler = new TaskScheduler(executor);
        this.adStore = adStore;
        this.serviceExecutor = executor;
        // The same executor is wrapped first in SafeExecutor and then in SerialExecutor.
        this.serialExecutor = new SerialExecutor(new SafeExecutor(executor));
        this.executorService = executor;
        this.adConfig = adConfig;
        this.context = context;
        this.properties = new TrackingUrlLists(params);
        this.randomId = (int) (Math.random() * Integer.MAX_VALUE);

        // startTime is taken at construction and handed to the position provider that fills
        // placeholders.
        long startTime = System.currentTimeMillis();
        this.impressionTracker = new PlaceholderReplacer(
                getSafeParams(),
                new PlaybackPositionProvider(
                        this,
                        startTime
                )
        );

        // A missing key counts as false, because equalsIgnoreCase(null) returns false, and the
        // value ignores case, so TRUE also works.
        if ("true".equalsIgnoreCase(getSafeParams().get("IMPRESSIONS_ON_LOAD"))) {
            TrackingClient.trackAll(new ImpressionContext(context), impressionTracker.replaceAllPlaceholders(this.properties.getImpUrls()));
        }
    }

    public static RelativeLayout getAdLayout(WebViewAd ad) {
        return ad.adLayout;
    }

    public static File getVideoFile(WebViewAd ad) {
        return ad.videoFile;
    }

    public static void triggerImpressionsFor(WebViewAd ad) {
        ad.triggerImpressions();
    }

    public static Executor getSerialExecutor(WebViewAd ad) {
        return ad.serialExecutor;
    }

    public static TaskScheduler getTaskScheduler(WebViewAd ad) {
        return ad.taskScheduler;
    }

    public static Context getContext(WebViewAd ad) {
        return ad.context;
    }

    public static TrackingUrlLists getProperties(WebViewAd ad) {
        return ad.properties;
    }

    public static PlaceholderReplacer getImpressionTracker(WebViewAd ad) {
        return ad.impressionTracker;
    }

    public static DeviceInfo getAdStore(WebViewAd ad) {
        return ad.adStore;
    }

    public static ExecutorService getServiceExecutor(WebViewAd ad) {
        return ad.serviceExecutor;
    }

    public static AdListener2 getAdConfig(WebViewAd ad) {
        return ad.adConfig;
    }

    @Override
    public void finalize() throws Throwable {
        // Runs at garbage collection, at no set time; videoFile may still be null if setVideoFile
        // was never called.
        VideoCacheFiles.deleteRecursively(videoFile);
        super.finalize();
    }

    /**
     * Returns the file it stored, so a call can be chained or used as an expression.
     */
    public static File setVideoFile(WebViewAd ad, File videoFile) {
        ad.videoFile = videoFile;
        return videoFile;
    }

    public static Logger2 getLogger() {
        return logger;
    }

    // impressions are fired here only when they were not already fired on load
    public final void triggerImpressions() {
        if (!"true".equalsIgnoreCase(getSafeParams().get("IMPRESSIONS_ON_LOAD"))) {
            TrackingClient.trackAll(
                    new ImpressionContext(context),
                    impressionTracker.replaceAllPlaceholders(properties.getImpUrls())
            );
        }
    }

    public static void showAdFor(WebViewAd ad, RelativeLayout layout, AdStateListener presenter) {
        ad.showAd(layout, presenter);
    }

    @Override
    public void render(final AdDisplay presenter) throws AdException {
        // urlName is null when URL_PROPERTY is absent and is passed on to LoadMediaTask as it is.
        final String urlName = getSafeParams().get("URL_PROPERTY");

        // Each render creates a new layout, replacing the one getAdLayout returns.
        adLayout = new RelativeLayout(context);
        presenter.show(
                new AdViewWrapper(adStore, adLayout),
                new RendererCallback(this, presenter),
                impressionTracker
        );
        if ("true".equalsIgnoreCase(getSafeParams().get("IMPRESSIONS_ON_LOAD"))) {
            triggerImpressions();
        }

        // The media task is queued after the presenter has received the layout, so the view
        // already exists when loading starts.
        serialExecutor.execute(
                new LoadMediaTask(
                        this,
                        urlName,
                        presenter
                )
        );
    }

    public final void showAd(
            final RelativeLayout layout,
            final AdStateListener presenter
    ) {
        // markStart runs before scheduling, so the start is recorded even if the scheduled task
        // runs late or is cancelled by destroy.
        impressionTracker.markStart();
        taskScheduler.schedule(
                new MainThreadPoster3(
                        this,
                        layout,
                        presenter
                )
        );
    }

    @Override
    public void destroy() {
        // Only cancels the TaskScheduler; tasks already queued on the serial executor are not
        // touched here.
        taskScheduler.cancel();
    }

}
