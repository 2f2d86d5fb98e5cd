/*
 * A loaded ZPlay ad that passes its load time, callbacks, view, params, listener, show callback
 * and IronSourceAdController to TrackerAd unchanged, adding nothing of its own.
 */
package com.welrenex;

import android.app.Activity;

import java.util.Map;

/**
 * A loaded ZPlay playable ad; its controller shows it.
 */
public class ZplayAd extends TrackerAd<IronSourceAdController> {

	public ZplayAd(long loadTime, Callback2<Void, AdPlacement> startCallback, AdView2 view,
			Map<String, String> params, LifecycleCallbacks listener, Callback2<Void, Activity> showCallback,
			IronSourceAdController controller) {
		super(loadTime, startCallback, view, params, listener, showCallback, controller);
	}
}
