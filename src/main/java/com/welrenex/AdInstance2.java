/*
 * Holds one loaded ad: its load time, view, loader, lifecycle listener, a callback for the
 * placement response and a callback that receives activities. The config map is copied twice, once
 * into an observable property map and once into a plain map used for the expiry check. Neither
 * copy sees later changes to the caller's map or to the other copy. Showing and activity dispatch
 * go straight to the loader and the activity callback.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdInstance2 implements AdContainer {
	public static final Logger2 logger = LoggerFactory.getLogger(AdInstance2.class);

	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;

	public final Map<String, String> conf;

	public final Callback2<Void, AdPlacement> responseCallback;
	/**
	 * Reported back by getLoadedParams, paired with an impression listener bound to this instance.
	 */
	public final long loadTimestamp;
	public final AdView2 view;
	public AdLoader3 loader;
	public final Callback2<Void, Activity> activities;

	public AdInstance2(long timestamp, Callback2<Void, AdPlacement> response, AdView2 view,
		Map<String, String> config, LifecycleCallbacks listener, Callback2<Void, Activity> activities, AdLoader3 loader) {
		
		this.loader = loader;
		this.activities = activities;
		this.listener = listener;
		this.propertyStates = new ObservableStringMap(new HashMap<String, String>(config));
		this.view = view;
		this.loadTimestamp = timestamp;
		this.responseCallback = response;
		// Separate from the copy inside propertyStates, so edits made through the observable map
		// do not change what expires() sees.
		conf=new HashMap<String, String>(config);
	}

	public static Logger2 getLogger() {
		return logger;
	}

	@Override
	public boolean expires() {
		// An ad expires unless its config has the NOT_EXPIRING_AD key; only the key's presence is
		// checked and its value is not read.
		return !conf.containsKey("NOT_EXPIRING_AD");
	}

	@Override
	public LifecycleCallbacks getListener() {
		return listener;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		// Builds a new wrapper on each call rather than caching one.
		return new TimestampedAd(loadTimestamp, new KmImpressionListener(
			this));
	}

	public AdLoader3 getLoader() {
		return loader;
	}

	/**
	 * Returns the same object as getLoader().
	 */
	public AdLoader3 getTracker() {
		return loader;
	}

	public void show(Activity activity) {
		loader.show(activity);
	}

	@Override
	public AdView2 adView() {
		return this.view;
	}

	@Override
	public ObservableStringMap getPropertyStates() {
		return propertyStates;
	}

	public static Callback2<Void, AdPlacement> getResponseCallback(AdInstance2 instance) {
		return instance.responseCallback;
	}

	public void dispatchActivity(Activity r) {
		this.activities.call(r);
	}

}
