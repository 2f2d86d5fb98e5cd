/*
 * Holds what a loaded MoPub native ad needs: its load time, start callback, view, parameters,
 * lifecycle listener and the network's ad. The constructor copies the parameters twice, one copy
 * for the expiry check and one wrapped as observable property states. getLoadedParams pairs the
 * load time with a MopubImpressionListener built over this object.
 */
package com.welrenex.android.context.module.mopub;

import com.mopub.nativeads.NativeAd;
import com.welrenex.AdContainer;
import com.welrenex.AdPlacement;
import com.welrenex.AdView2;
import com.welrenex.Callback2;
import com.welrenex.LifecycleCallbacks;
import com.welrenex.Logger2;
import com.welrenex.LoggerFactory;
import com.welrenex.MopubImpressionListener;
import com.welrenex.ObservableStringMap;
import com.welrenex.TimestampedAd;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded MoPub native ad.
 */
public class MoPubRefreshedNativeAd implements AdContainer {

	public static final Logger2 logger = LoggerFactory.getLogger(MoPubRefreshedNativeAd.class);

	public final long loadTime;
	public final Callback2<Void, AdPlacement> onStart;
	public final AdView2 view;
	public final Map<String, String> params;
	public final ObservableStringMap propertyStates;
	public final LifecycleCallbacks listener;
	public final NativeAd nativeAd;

	public MoPubRefreshedNativeAd(long loadTime, Callback2<Void, AdPlacement> onStart, AdView2 view,
			Map<String, String> params, LifecycleCallbacks listener, NativeAd nativeAd) {
		this.loadTime = loadTime;
		this.onStart = onStart;
		this.view = view;
		// Separate from the property states' map, so changes made through propertyStates do not
		// alter the expiry check.
		this.params = new HashMap<String, String>(params);
		this.propertyStates = new ObservableStringMap(new HashMap<String, String>(params));
		this.listener = listener;
		this.nativeAd = nativeAd;
	}

	public NativeAd getMoPubNativeAd() {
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
		return view;
	}

	@Override
	public TimestampedAd getLoadedParams() {
		// Each call builds a new TimestampedAd and a new MopubImpressionListener.
		return new TimestampedAd(loadTime, new MopubImpressionListener(this));
	}

	@Override
	public boolean expires() {
		// The ad expires unless its load parameters contain NOT_EXPIRING_AD; only the key's
		// presence counts, not its value.
		return !params.containsKey("NOT_EXPIRING_AD");
	}
}
