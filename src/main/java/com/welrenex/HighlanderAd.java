/*
 * Wraps one loaded server-templated ad: it keeps the load time, the response handler, the tracking
 * context and the request params, and builds its property states from those params. The listener
 * starts as a no-op and is replaced when HighlanderImpressionTracker.show hands the ad the
 * renderer's callbacks. adView and getLoadedParams build new wrapper objects on every call.
 */
package com.welrenex;

import android.view.View;

import java.util.Map;

/**
 * A solicited Highlander ad. Its view is its slot, which the renderer fills once the ad has
 * rendered; until then its listener does nothing.
 */
public class HighlanderAd implements AdContainer {
	public static final Logger2 log = LoggerFactory.getLogger(HighlanderAd.class);

	public final long loadTime;
	public final ResponseHandler handler;
	public final AdTrackingContext context;
	public final Map<String, String> params;
	public final ObservableStringMap propertyStates;
	/**
	 * Volatile, so a listener written by the display's show is seen by any thread that later reads
	 * it through getListener or the close runner.
	 */
	public volatile LifecycleCallbacks listener = new NoOpLifecycleCallbacks(this);

	public HighlanderAd(long loadTime, ResponseHandler handler, AdTrackingContext context, Map<String, String> params) {
		this.loadTime = loadTime;
		this.handler = handler;
		this.context = context;
		this.params = params;
		// The impression tracker later writes ON_DISMISSED, VIDEO_STARTED, VIDEO_DONE or
		// VIDEO_SKIPPED into this map.
		this.propertyStates = new ObservableStringMap(params);
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static ResponseHandler getImpressionTracker(HighlanderAd ad) {
		return ad.handler;
	}

	/**
	 * Hides the rendered ad when run.
	 */
	public static Runnable getCloseRunner(final HighlanderAd ad) {
		return new Runnable() {
			@Override
			public void run() {
				// The listener is read when the runner runs, not when it was built, so a runner
				// made before rendering still reaches the renderer's callbacks once show has
				// replaced the no-op.
				ad.listener.onHidden();
			}
		};
	}

	@Override
	public LifecycleCallbacks getListener() {
		return listener;
	}

	@Override
	public ObservableStringMap getPropertyStates() {
		return propertyStates;
	}

	@Override
	public AdView2 adView() {
		// Fails with a ClassCastException if the context's view is not a View.
		return new AdViewWrapper(HighlanderProvider.getEnv(handler.owner), (View) context.getView());
	}

	@Override
	public TimestampedAd getLoadedParams() {
		return new TimestampedAd(loadTime, new InterstitialEventListener(this));
	}

	@Override
	public boolean expires() {
		// Only the key's presence counts, so NOT_EXPIRING_AD=false still makes the ad
		// non-expiring.
		return !params.containsKey("NOT_EXPIRING_AD");
	}
}
