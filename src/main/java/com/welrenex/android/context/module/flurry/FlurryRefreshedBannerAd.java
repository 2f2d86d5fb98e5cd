/*
 * Keeps a loaded Flurry native ad and acts as its own ad content. The property states are the map
 * the caller passed in, while params is a snapshot of it taken at construction and used only for
 * the expiry check. getLoadedParams pairs the load time with this object, so start, impression and
 * dismissal calls land here. Of these, only the impression does anything: it runs the start
 * callback with the placement.
 */
package com.welrenex.android.context.module.flurry;

import com.flurry.android.ads.FlurryAdNative;
import com.welrenex.AdContainer;
import com.welrenex.AdContent;
import com.welrenex.AdPlacement;
import com.welrenex.AdView2;
import com.welrenex.Callback2;
import com.welrenex.LifecycleCallbacks;
import com.welrenex.ObservableStringMap;
import com.welrenex.TimestampedAd;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded Flurry native ad. Its property states are shared with the fetch listener that records
 * clicks; its impression runs the start callback.
 */
public class FlurryRefreshedBannerAd implements AdContainer, AdContent {

	public final long loadTime;
	public final Callback2<Void, AdPlacement> onStart;
	public final AdView2 adView;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final FlurryAdNative ad;
	public final Map<String, String> params;

	public FlurryRefreshedBannerAd(long loadTime, Callback2<Void, AdPlacement> onStart, AdView2 adView,
			ObservableStringMap propertyStates, LifecycleCallbacks listener, FlurryAdNative ad) {
		this.loadTime = loadTime;
		this.onStart = onStart;
		this.adView = adView;
		this.propertyStates = propertyStates;
		this.listener = listener;
		this.ad = ad;
		// Snapshot taken once, so keys added to the shared property states later never change what
		// expires returns.
		this.params = new HashMap<String, String>(propertyStates.snapshot());
	}

	public FlurryAdNative getAd() {
		return ad;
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
		// This object itself is the content, so the lifecycle calls arrive at the methods below.
		return new TimestampedAd(loadTime, this);
	}

	@Override
	public boolean expires() {
		// True unless the snapshot holds the key NOT_EXPIRING_AD, whatever its value.
		return !params.containsKey("NOT_EXPIRING_AD");
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		onStart.call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
