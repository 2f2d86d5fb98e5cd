package com.welrenex;

import android.app.Activity;

import com.welrenex.android.AdEventsListener;

import java.util.concurrent.Executor;

/**
 * Routes one ad's events to the app's listener through its executor; knows the placement the ad
 * shows in and the activity it shows over.
 */
public class AdCallbackRouter {
	public static final Logger2 logger = LoggerFactory.getLogger(AdCallbackRouter.class);

	public final AdPlacement placement;
	public final Executor executor;
	public volatile AdEventsListener listener;
	public volatile Activity activity;

	public AdCallbackRouter(AdPlacement placement, Executor executor, AdEventsListener listener) {
		this.placement = placement;
		this.executor = executor;
		this.listener = listener;
	}

	public static AdEventsListener getListener(AdCallbackRouter router) {
		return router.listener;
	}

	public static Executor getExecutor(AdCallbackRouter router) {
		return router.executor;
	}

	public static Activity getActivity(AdCallbackRouter router) {
		return router.activity;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public AdPlacement getHost() {
		return placement;
	}
}
