/*
 * Ad container like the one that takes activity callbacks, but without an activity callback or a
 * session config. It shares the caller's ObservableStringMap as its property states instead of
 * copying it. The flags read by expires() come from a snapshot taken in the constructor, so later
 * changes to the shared map never change whether the ad expires. getLoadedParams pairs the
 * expiration time with a new ImpressionListener6 bound to this ad.
 */
package com.welrenex;

import java.util.HashMap;
import java.util.Map;

public class NonActivityExpiringAd implements AdContainer {
	public final static Logger2 log = LoggerFactory
			.getLogger(NonActivityExpiringAd.class);

	public final long expirationTime;
	public final Map<String, String> flags;
	public final AdView2 view;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final Callback2<Void, AdPlacement> callback;

	public NonActivityExpiringAd(long expirationTime,
			Callback2<Void, AdPlacement> callback, AdView2 view2,
			ObservableStringMap flags, LifecycleCallbacks listener) {
		super();
		this.listener = listener;
		// This is the caller's map itself, not a copy, so updates made on either side are seen by
		// both.
		propertyStates = flags;
		view = view2;
		this.expirationTime = expirationTime;
		this.callback = callback;
		this.flags = new HashMap<String, String>(flags.snapshot());
	}

	public static Logger2 getLogger() {
		return log;
	}

	@Override
	public AdView2 adView() {
		return view;
	}

	@Override
	public boolean expires() {
		// Only the presence of the NOT_EXPIRING_AD key in the snapshot counts.
		return !flags.containsKey("NOT_EXPIRING_AD");
	}

	@Override
	public LifecycleCallbacks getListener() {
		return listener;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		return new TimestampedAd(expirationTime, new ImpressionListener6(this));
	}

	@Override
	public ObservableStringMap getPropertyStates() {
		return propertyStates;
	}

	public static Callback2 callbackOf(NonActivityExpiringAd ad) {
		return ad.callback;
	}

}
