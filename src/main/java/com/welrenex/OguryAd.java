/*
 * Holds a loaded Ogury ad until it is shown. show hands the activity to the show callback, and
 * getLoadedParams pairs the load time with content whose impression runs the start callback. The
 * params are copied into two separate maps, one kept for the expiry check and one wrapped as
 * observable property states, so a change to either never reaches the other or the caller's map.
 */
package com.welrenex;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded Ogury interstitial or opt-in video with its view, callbacks and load time.
 */
public class OguryAd implements AdContainer {

	public final long createdAt;
	public final Callback2<Void, AdPlacement> startCallback;
	public final AdView2 view;
	public final Map<String, String> params;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final Callback2<Void, Activity> showCallback;
	public final OguryInterstitialManager tracker;

	public OguryAd(long createdAt, Callback2<Void, AdPlacement> startCallback, AdView2 view, Map<String, String> params,
			LifecycleCallbacks listener, Callback2<Void, Activity> showCallback, OguryInterstitialManager tracker) {
		this.createdAt = createdAt;
		this.startCallback = startCallback;
		this.view = view;
		this.params = new HashMap<String, String>(params);
		this.propertyStates = new ObservableStringMap(new HashMap<String, String>(params));
		this.listener = listener;
		this.showCallback = showCallback;
		this.tracker = tracker;
	}

	public OguryInterstitialManager getTracker() {
		return tracker;
	}

	public void show(Activity activity) {
		showCallback.call(activity);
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
		return view;
	}

	/**
	 * Each impression goes to the start callback; start and dismissal are ignored.
	 */
	@Override
	public TimestampedAd getLoadedParams() {
		return new TimestampedAd(createdAt, new AdContent() {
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
		});
	}

	@Override
	public boolean expires() {
		// Only the presence of the key matters, not its value; for example {NOT_EXPIRING_AD=false}
		// still makes expires() return false.
		return !params.containsKey("NOT_EXPIRING_AD");
	}
}
