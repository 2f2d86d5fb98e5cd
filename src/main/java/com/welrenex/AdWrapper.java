/*
 * Bundles a loaded ad's view, lifecycle listener, creation time, start and resume callbacks and
 * parameters behind the SmaatoAd interface. show forwards the activity to the resume callback, and
 * getLoadedParams builds a new TimestampedAd from the creation time on each call.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdWrapper implements SmaatoAd {

	public final static Logger2 logger = LoggerFactory.getLogger(AdWrapper.class);

	public final ObservableStringMap propertyStates;
	public final SmaatoAdWrapper adHandle;
	public final Callback2<Void, Activity> activityCallback;
	public final AdView2 view;
	public final LifecycleCallbacks listener;
	public final long createdAt;
	public final Callback2<Void, AdPlacement> startCallback;
	public final Map<String,String> params;
	
	public AdWrapper(long creationTimestamp, Callback2<Void, AdPlacement> startCallback, AdView2 view, Map<String, String> params, LifecycleCallbacks listener, Callback2<Void, Activity> resumeCallback, SmaatoAdWrapper adHandle) {
		
		this.adHandle = adHandle;
		
		this.activityCallback = resumeCallback;
		
		this.listener = listener;
		
		// propertyStates and params are built from two separate HashMap copies of the argument, so
		// later changes to the caller's map reach neither.
		final Map<String, String> copy = new HashMap<String, String>(params);
		
		this.propertyStates = new ObservableStringMap(copy);
		
		this.view = view;
		
		this.createdAt = creationTimestamp;
		
		this.startCallback = startCallback;
		
		this.params = new HashMap<String, String>(params);
	}

	public static Logger2 getLogger() {
		return logger;
	}
	
	@Override
	public AdView2 adView() {
		return view;
	}

	@Override
	public boolean expires() {
		// Only the key's presence counts: "NOT_EXPIRING_AD=false" still makes the ad non-expiring.
		return ! params.containsKey("NOT_EXPIRING_AD");
	}

	@Override
	public LifecycleCallbacks getListener() {
		return listener;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		// A new TimestampedAd carrying the construction timestamp is built on each call.
		return new TimestampedAd(this.createdAt, new ImpressionListenerB(this));
	}

	@Override
	public ObservableStringMap getPropertyStates() {
		return propertyStates;
	}

	public static Callback2<Void, AdPlacement> getStartCallback(AdWrapper wrapper) {
		return wrapper.startCallback;
	}

	public void show(Activity activity) {
		
		activityCallback.call(activity);
		
	}

	public SmaatoAdWrapper getTracker() {
		return adHandle;
	}
	
	

}
