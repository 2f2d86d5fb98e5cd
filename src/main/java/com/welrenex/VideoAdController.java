/*
 * Holds the state of one video ad, built from placement data that must name a media file URL.
 * render creates the container and placeholder tracker, shows them through the AdDisplay, and
 * queues a VideoLoadTask on the event executor. Helper tasks then read and set the player, view,
 * cache file and ready flag through the static accessors. prepareAd fires start and impression
 * tracking once render has run. Every executor here is derived from one caller-supplied
 * ExecutorService, and destroy shuts down only the serial task runner.
 */
package com.welrenex;

import android.content.Context;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class VideoAdController extends TouchAwareAdParams {

	public static final Logger2 logger;
	static {
		logger = LoggerFactory.getLogger(VideoAdController.class);
	}

	public final Context context;

	/**
	 * Null until a helper sets it, and prepareAd sends start tracking only when it is set.
	 */
	public VideoTracker playerController;

	public RelativeLayout adContainer;

	public final AdListener2 listener;
	/**
	 * Set by a helper, and deleted recursively when this controller is finalized.
	 */
	public File cacheFile;

	public TrackingUrlLists videoConfig;

	/**
	 * Wraps backgroundExecutor, and is the only executor that destroy shuts down.
	 */
	public final SerialExecutor taskRunner;

	/**
	 * Wraps backgroundExecutor through a LoggingExecutor, and render queues the video load here.
	 */
	public final Executor eventExecutor;
	public final ExecutorService backgroundExecutor;

	/**
	 * The same instance as backgroundExecutor, exposed under a second accessor.
	 */
	public final ExecutorService workerPool;

	public AdStateListener videoView;

	/**
	 * Changed only through setReady and read through isReady.
	 */
	public boolean ready = false;

	public final DeviceInfo deviceInfo;

	public final AdData urlExtractor;

	public String adUrl;

	/**
	 * Created in render, and prepareAd dereferences it without a null check.
	 */
	public PlaceholderReplacer tracker;

	public VideoAdController(Context context, DeviceInfo deviceInfo,
			Map<String, String> placementData, AdListener2 listener,
			ExecutorService backgroundExecutor) throws HighlanderException {
		super(placementData);

		taskRunner = new SerialExecutor(backgroundExecutor);

		this.deviceInfo = deviceInfo;

		this.backgroundExecutor = backgroundExecutor;

		eventExecutor = new ExecutorAdapter(new LoggingExecutor(
				backgroundExecutor));

		workerPool = backgroundExecutor;

		this.context = context;

		this.listener = listener;

		videoConfig = new TrackingUrlLists(placementData);

		urlExtractor = new AdData(placementData);

		if (urlExtractor == null) {
			logger.debug("Couldn't extract configuration");
			throw new HighlanderException("ERROR parsing video ad");
		}

		// A media URL that is null or only whitespace, such as "  ", stops construction with a
		// HighlanderException, so every controller that is built has a non-blank adUrl.
		final String customVideoUrl = urlExtractor.getMediaFileUrl();

		if (customVideoUrl == null || customVideoUrl.trim().isEmpty()) {
			logger.debug("custom video url was null");
			throw new HighlanderException("Failed to get ad URL");
		}

		logger.debug("extracted URL" + customVideoUrl);

		adUrl = customVideoUrl;

	}

	// accessors used by the helper tasks of this controller

	public static AdStateListener getVideoView(VideoAdController controller) {
		return controller.videoView;
	}

	public static RelativeLayout getAdContainer(VideoAdController controller) {
		return controller.adContainer;
	}

	public static boolean isReady(VideoAdController controller) {
		return controller.ready;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public static void runPrepareAd(VideoAdController controller) {
		controller.prepareAd();
	}

	public static Executor getEventExecutor(VideoAdController controller) {
		return controller.eventExecutor;
	}

	public static SerialExecutor getTaskRunner(VideoAdController controller) {
		return controller.taskRunner;
	}

	public static File getCacheFile(VideoAdController controller) {
		return controller.cacheFile;
	}

	public static Context getContext(VideoAdController controller) {
		return controller.context;
	}

	public static TrackingUrlLists getVideoConfig(VideoAdController controller) {
		return controller.videoConfig;
	}

	public static PlaceholderReplacer getTracker(VideoAdController controller) {
		return controller.tracker;
	}

	public static String getAdUrl(VideoAdController controller) {
		return controller.adUrl;
	}

	public static DeviceInfo getDeviceInfo(VideoAdController controller) {
		return controller.deviceInfo;
	}

	public static ExecutorService getWorkerPool(VideoAdController controller) {
		return controller.workerPool;
	}

	public static VideoTracker getPlayerController(VideoAdController controller) {
		return controller.playerController;
	}

	/**
	 * Each setter returns the value it stores, so a helper can assign a field and use the value in
	 * one expression.
	 */
	public static AdStateListener setVideoView(VideoAdController controller, AdStateListener videoView) {
		controller.videoView = videoView;
		return videoView;
	}

	public static ExecutorService getBackgroundExecutor(VideoAdController controller) {
		return controller.backgroundExecutor;
	}

	public static boolean setReady(VideoAdController controller, boolean ready) {
		controller.ready = ready;
		return ready;
	}

	public static File setCacheFile(VideoAdController controller, File cacheFile) {
		controller.cacheFile = cacheFile;
		return cacheFile;
	}

	public static VideoTracker setPlayerController(VideoAdController controller, VideoTracker playerController) {
		controller.playerController = playerController;
		return playerController;
	}

	/**
	 * Requires render() to have run first, because tracker is set there and is dereferenced
	 * unconditionally. Start tracking is sent only when a player controller exists. Impression
	 * URLs have their placeholders replaced before they are fired.
	 */
	public final void prepareAd() {

		if (playerController != null) {
			playerController.sendStartTracking();
		}
		tracker.markStart();

		TrackingClient.trackAll(
				new ImpressionContext(context),
				tracker.replaceAllPlaceholders(videoConfig
						.getImpUrls()));

		// Uses the container created in render and whichever video view a helper has set by this
		// point.
		CloseButtonHelper.scheduleCloseButtonHide(adContainer, videoView,
				getSafeParams());

	}

	@Override
	public void finalize() throws Throwable {
		// Runs when the controller is garbage-collected, and removes any cache file a helper has
		// set.
		VideoCacheFiles.deleteRecursively(cacheFile);
		super.finalize();
	}

	/**
	 * The container and tracker are created before the show because toc.show receives both. The
	 * video load is then queued on the event executor, so render returns without waiting for
	 * it.
	 */
	@Override
	public void render(final AdDisplay toc) throws HighlanderException {
		adContainer = new RelativeLayout(context);
		tracker = new PlaceholderReplacer(getSafeParams(),
				new PlaceholderValueSource(this)
		);

		toc.show(
				new AdViewWrapper(deviceInfo, adContainer),

				new PlayerViewCallbacks(this, toc), tracker);

		eventExecutor.execute(new VideoLoadTask(this, toc));

	}

	@Override
	public void destroy() {
		// backgroundExecutor itself is not shut down here.
		taskRunner.shutdown();
	}

}
