/*
 * Wraps one loaded network ad for the container and content interfaces: the view, listener,
 * tracker and load time it was built with are handed back as they are, showing is passed to the
 * show callback, and an impression is passed with its placement to the start callback. The params
 * are copied twice at construction, once into a plain map that decides expiry and once into the
 * observable map handed out as property state, so changes to one reach neither the other nor the
 * caller's map.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded network ad: its view, params and callbacks, and the network object (its tracker) that
 * shows it. Its impression goes to the start callback.
 */
public class TrackerAd<T> implements AdContainer, AdContent {

	public static final Logger2 log = LoggerFactory.getLogger(TrackerAd.class);

	public final long loadTime;
	public final Callback2<Void, AdPlacement> startCallback;
	public final AdView2 view;
	public final Map<String, String> params;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final Callback2<Void, Activity> showCallback;
	public final T tracker;

	public TrackerAd(long loadTime, Callback2<Void, AdPlacement> startCallback, AdView2 view,
			Map<String, String> params, LifecycleCallbacks listener, Callback2<Void, Activity> showCallback,
			T tracker) {
		this.loadTime = loadTime;
		this.startCallback = startCallback;
		this.view = view;
		this.params = new HashMap<String, String>(params);
		this.propertyStates = new ObservableStringMap(new HashMap<String, String>(params));
		this.listener = listener;
		this.showCallback = showCallback;
		this.tracker = tracker;
	}

	public T getTracker() {
		return tracker;
	}

	public void show(Activity activity) {
		showCallback.call(activity);
	}

	@Override
	public AdView2 adView() {
		return view;
	}

	@Override
	public boolean expires() {
		// Only the presence of the NOT_EXPIRING_AD key counts; its value is never read, so even an
		// empty value makes the ad non-expiring.
		return !params.containsKey("NOT_EXPIRING_AD");
	}

	@Override
	public LifecycleCallbacks getListener() {
		return listener;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		// Each call builds a new TimestampedAd from the same fixed load time.
		return new TimestampedAd(loadTime, this);
	}

	@Override
	public ObservableStringMap getPropertyStates() {
		return propertyStates;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		log.debug("post impression");
		startCallback.call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
