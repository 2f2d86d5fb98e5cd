/*
 * Holds a loaded AppLovin banner and serves as its own ad content. getLoadedParams pairs the load
 * time with this object, so an impression runs the start callback, while start and dismissal do
 * nothing. The property-state map is kept as given and shared with its creator. params is a
 * separate copy of its snapshot, taken once at construction.
 */
package com.welrenex;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded AppLovin banner. Its property states are shared with the listeners that record clicks
 * and dismissal; its impression runs the start callback that renders the banner.
 */
public class PropertyHolder implements AdContainer, AdContent {

	public final long loadTime;
	public final Callback2<Void, AdPlacement> startCallback;
	public final AdView2 adView;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final Map<String, String> params;

	public PropertyHolder(long loadTime, Callback2<Void, AdPlacement> startCallback, AdView2 adView,
			ObservableStringMap propertyStates, LifecycleCallbacks listener) {
		this.loadTime = loadTime;
		this.startCallback = startCallback;
		this.adView = adView;
		this.propertyStates = propertyStates;
		this.listener = listener;
		this.params = new HashMap<String, String>(propertyStates.snapshot());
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
		return new TimestampedAd(loadTime, this);
	}

	@Override
	public boolean expires() {
		// Expiry follows the copy made at construction, so NOT_EXPIRING_AD added to the property
		// states later does not change the result.
		return !params.containsKey("NOT_EXPIRING_AD");
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		startCallback.call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
