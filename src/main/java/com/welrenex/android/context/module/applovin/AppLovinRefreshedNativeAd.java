/*
 * Holds what a loaded AppLovin native ad needs: its load time, start callback, view, parameters,
 * lifecycle listener and the network's ad. The constructor copies the parameters twice, keeping
 * one copy for the expiry check and wrapping the other as observable property states.
 * getLoadedParams pairs the load time with an ApplovinImpressionListener built over this object.
 */
package com.welrenex.android.context.module.applovin;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.welrenex.AdContainer;
import com.welrenex.AdPlacement;
import com.welrenex.AdView2;
import com.welrenex.ApplovinImpressionListener;
import com.welrenex.Callback2;
import com.welrenex.LifecycleCallbacks;
import com.welrenex.Logger2;
import com.welrenex.LoggerFactory;
import com.welrenex.ObservableStringMap;
import com.welrenex.TimestampedAd;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded AppLovin native ad; the native presenter builds its view from the network's ad.
 */
public class AppLovinRefreshedNativeAd implements AdContainer {

	public static final Logger2 logger = LoggerFactory.getLogger(AppLovinRefreshedNativeAd.class);

	public final long loadTime;
	public final Callback2<Void, AdPlacement> onStart;
	public final AdView2 adView;
	public final Map<String, String> params;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final AppLovinNativeAd nativeAd;

	public AppLovinRefreshedNativeAd(long loadTime, Callback2<Void, AdPlacement> onStart, AdView2 adView,
			Map<String, String> params, LifecycleCallbacks listener, AppLovinNativeAd nativeAd) {
		this.loadTime = loadTime;
		this.onStart = onStart;
		this.adView = adView;
		// Two separate copies: later changes to the property states do not reach params, and the
		// caller's map is held by neither.
		this.params = new HashMap<String, String>(params);
		this.propertyStates = new ObservableStringMap(new HashMap<String, String>(params));
		this.listener = listener;
		this.nativeAd = nativeAd;
	}

	public AppLovinNativeAd getAppLovinNative() {
		return nativeAd;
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
		// Each call builds a new TimestampedAd and a new ApplovinImpressionListener.
		return new TimestampedAd(loadTime, new ApplovinImpressionListener(this));
	}

	@Override
	public boolean expires() {
		// The ad expires unless its load parameters contain the key NOT_EXPIRING_AD; the key's
		// value is not read, so params with NOT_EXPIRING_AD mapped to any value give false.
		return !params.containsKey("NOT_EXPIRING_AD");
	}
}
