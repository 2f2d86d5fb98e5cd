/*
 * Ad container that carries an expiration time, flags, a view, a lifecycle listener and callbacks
 * for placements and activities. The flags map is copied twice when the object is built. One copy
 * backs the observable propertyStates. The other is the fixed set that expires() reads, so changes
 * made through propertyStates never change expires(). getLoadedParams pairs the expiration time
 * with a new ExpiringAdLoadedCallback bound to this ad.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ExpiringAd implements AdContainer {

	public final static Logger2 log = LoggerFactory.getLogger(ExpiringAd.class);

	public final long expirationTime;
	public final Map<String, String> flags;
	public final AdView2 view;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final Callback2<Void, AdPlacement> callback;
	public final Callback2<Void, Activity> activityCallback;

	/**
	 * The only non-final field, exposed by both a static and an instance getter.
	 */
	public BannerSession sessionConfig;

	public ExpiringAd(long expirationTime,
			Callback2<Void, AdPlacement> callback, AdView2 view2,
			Map<String, String> flags, LifecycleCallbacks listener,
			Callback2<Void, Activity> activityCallback, BannerSession sessionConfig) {
		super();
		this.sessionConfig = sessionConfig;
		this.activityCallback = activityCallback;
		this.listener = listener;
		propertyStates = new ObservableStringMap(new HashMap<String, String>(
				flags));
		view = view2;
		this.expirationTime = expirationTime;
		this.callback = callback;
		this.flags = new HashMap<String, String>(flags);

	}

	public static Logger2 getLogger() {
		return log;
	}

	public static BannerSession sessionConfigOf(ExpiringAd ad) {
		return ad.sessionConfig;
	}

	@Override
	public AdView2 adView() {
		return view;
	}

	@Override
	public boolean expires() {
		// Only the presence of the NOT_EXPIRING_AD key counts; its value is ignored.
		return !flags.containsKey("NOT_EXPIRING_AD");
	}

	@Override
	public LifecycleCallbacks getListener() {
		return listener;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		// Each call builds a new TimestampedAd and a new callback.
		return new TimestampedAd(expirationTime, new ExpiringAdLoadedCallback(this));
	}

	@Override
	public ObservableStringMap getPropertyStates() {
		return propertyStates;
	}

	public static Callback2 callbackOf(ExpiringAd ad) {
		return ad.callback;
	}

	public BannerSession getSessionConfig() {
		return sessionConfig;
	}

	public void dispatchActivity(Activity a) {
		// Passes the activity straight to the callback given at construction.
		activityCallback.call(a);
	}

}
