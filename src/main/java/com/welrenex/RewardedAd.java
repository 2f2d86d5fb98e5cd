/*
 * Holds a loaded ad with its load time, view, callbacks, params and handler. The constructor
 * copies the params twice: one copy is read by expires, and the other is wrapped as observable
 * property states, so later changes to the caller's map do not change expiry. Only onImpression
 * acts, passing the placement to the start callback, while start and dismissal do nothing. Showing
 * delegates to the handler.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded HyprMX ad: its view, load time, callbacks, a copy of its params and its handler. Its
 * impression goes to the start callback; showing it shows the handler's placement.
 */
public class RewardedAd implements AdContainer, AdContent {
	public static final Logger2 log = LoggerFactory.getLogger(RewardedAd.class);

	public final long loadTime;
	public final Callback2<Void, AdPlacement> startCallback;
	public final AdView2 adView;
	public final Map<String, String> params;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final RewardedAdHandler handler;

	public RewardedAd(long loadTime, Callback2<Void, AdPlacement> startCallback, AdView2 adView,
			Map<String, String> params, LifecycleCallbacks listener, RewardedAdHandler handler) {
		this.loadTime = loadTime;
		this.startCallback = startCallback;
		this.adView = adView;
		this.params = new HashMap<>(params);
		this.propertyStates = new ObservableStringMap(new HashMap<>(params));
		this.listener = listener;
		this.handler = handler;
	}

	public RewardedAdHandler getTracker() {
		return handler;
	}

	public void show(Activity activity) {
		handler.show(activity);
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
		// Each call builds a new TimestampedAd that pairs the fixed load time with this ad.
		return new TimestampedAd(loadTime, this);
	}

	@Override
	public boolean expires() {
		// The ad expires unless NOT_EXPIRING_AD is present as a key; its value, even "false", is
		// never read.
		return !params.containsKey("NOT_EXPIRING_AD");
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		log.debug("post impresssion");
		startCallback.call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
