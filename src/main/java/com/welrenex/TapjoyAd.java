/*
 * Passes every constructor argument unchanged to AdInstance4, with the Tapjoy placement manager
 * last; the class adds no behaviour.
 */
package com.welrenex;

import android.app.Activity;

import java.util.Map;

/**
 * A loaded Tapjoy ad; its placement manager shows it.
 */
public class TapjoyAd extends AdInstance4 {

	public TapjoyAd(long loadTime, Callback2<Void, AdPlacement> startCallback, AdViewHolder view,
			Map<String, String> params, LifecycleCallbacks listener, Callback2<Void, Activity> showCallback,
			TapjoyPlacementManager manager) {
		super(loadTime, startCallback, view, params, listener, showCallback, manager);
	}
}
