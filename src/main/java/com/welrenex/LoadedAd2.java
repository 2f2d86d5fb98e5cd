/*
 * Loaded ad container that pairs a view with its load time, callbacks and two separate copies of
 * the load parameters. The plain params map decides expiry, and the observable map is exposed as
 * property states. notifyActivity forwards an activity to the activity callback, and
 * getLoadedParams stamps the load time with an impression listener bound to this container.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class LoadedAd2 implements AdContainer {

	public static final Logger2 log = LoggerFactory.getLogger(LoadedAd2.class);

	public final ObservableStringMap propertyStates;

	public static Callback2<Void, AdPlacement> getStartCallback(
			LoadedAd2 loadedAd2) {
		return loadedAd2.startCallback;
	}

	public final Callback2<Void, AdPlacement> startCallback;

	public final LifecycleCallbacks listener;

	public ContainerCallback callback;

	public ContainerCallback getCallback() {
		return callback;
	}

	public final Callback2<Void, Activity> activityCallback;

	public final AdView2 view;

	/**
	 * Leaves the container callback null.
	 */
	public LoadedAd2(long time, Callback2<Void, AdPlacement> startCallback, AdView2 adView, Map<String, String> loadedParams, LifecycleCallbacks callback, Callback2<Void, Activity> activityCback) {
		this(time, startCallback, adView, loadedParams, callback, activityCback, null);
	}

	public LoadedAd2(long time, Callback2<Void, AdPlacement> startCallback, AdView2 adView, Map<String, String> loadedParams, LifecycleCallbacks callback, Callback2<Void, Activity> activityCback, ContainerCallback cback) {

		this.callback = cback;
		this.activityCallback = activityCback;

		this.listener = callback;

		// Both maps copy loadedParams, so later edits to the caller's map or to the property
		// states never reach params.
		propertyStates = new ObservableStringMap(new HashMap<String, String>(loadedParams));

		view = adView;
		this.loadTime = time;
		this.startCallback = startCallback;
		params = new HashMap<String, String>(loadedParams);

	}

	/**
	 * An ad expires unless the NOT_EXPIRING_AD key is present. Its value is not read, so even
	 * "false" makes the ad non-expiring.
	 */
	@Override
	public boolean expires() {
		return !params.containsKey("NOT_EXPIRING_AD");
	}

	public final long loadTime;

	public static Logger2 getLog() {
		return log;
	}

	public final Map<String, String> params;

	@Override
	public LifecycleCallbacks getListener() {
		return listener;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		return new TimestampedAd(loadTime, new ImpressionListener(this));
	}

	@Override
	public ObservableStringMap getPropertyStates() {
		return propertyStates;
	}

	@Override
	public AdView2 adView() {
		return view;
	}

	/**
	 * activityCallback must be non-null for this call.
	 */
	public void notifyActivity(Activity act) {
		activityCallback.call(act);
	}

}
