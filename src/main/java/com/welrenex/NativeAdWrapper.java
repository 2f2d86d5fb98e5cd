/*
 * Adds Mintegral campaign data to the base ad record.
 */
package com.welrenex;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded Mintegral native ad with its campaign data.
 */
public class NativeAdWrapper extends AdInstance3 {

	public final NativeAdData adData;

	public NativeAdWrapper(long time, Callback2<Void, AdPlacement> callback, AdView2 view, Map<String, String> params,
			LifecycleCallbacks listener, NativeAdData adData) {
		// The params are copied into a new HashMap before wrapping, so later changes to the
		// caller's map do not reach this ad's flags.
		super(time, callback, view, new ObservableStringMap(new HashMap<String, String>(params)), listener);
		this.adData = adData;
	}

	public NativeAdData getAdData() {
		return adData;
	}
}
