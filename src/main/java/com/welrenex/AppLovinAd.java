/*
 * Holds a loaded AppLovin ad together with its view, listener and session. show passes the
 * activity to the stored callback, and getTracker exposes the session.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded AppLovin interstitial or rewarded ad: its session is the tracker the presenter listens
 * to, and show hands the activity to the session's show callback.
 */
public class AppLovinAd implements AdContainer {

	public final long loadTime;
	public final Callback2<Void, AdPlacement> onStartCallback;
	public final AdView2 adView;
	public final Map<String, String> params;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final Callback2<Void, Activity> activityCallback;
	public final AppLovinAdSession session;

	public AppLovinAd(long loadTime, Callback2<Void, AdPlacement> onStartCallback, AdView2 adView, Map<String, String> params,
			LifecycleCallbacks listener, Callback2<Void, Activity> activityCallback, AppLovinAdSession session) {
		this.loadTime = loadTime;
		this.onStartCallback = onStartCallback;
		this.adView = adView;
		// params is copied twice, once plain for the expiry check and once wrapped as observable
		// property states. Changes to one copy reach neither the other nor the caller's map.
		this.params = new HashMap<String, String>(params);
		this.propertyStates = new ObservableStringMap(new HashMap<String, String>(params));
		this.listener = listener;
		this.activityCallback = activityCallback;
		this.session = session;
	}

	public AppLovinAdSession getTracker() {
		return session;
	}

	public void show(Activity activity) {
		activityCallback.call(activity);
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
		return adView;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		// A new TimestampedAd is built on every call, always with the load time fixed at
		// construction.
		return new TimestampedAd(loadTime, new ImpressionListener8(this));
	}

	@Override
	public boolean expires() {
		// Only the presence of the key counts, so NOT_EXPIRING_AD with any value, even empty,
		// makes the ad non-expiring.
		return !params.containsKey("NOT_EXPIRING_AD");
	}
}
