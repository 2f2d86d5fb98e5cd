/*
 * Adds no behaviour of its own: the constructor hands the load time, callbacks, view, parameters,
 * listener and session unchanged to TrackerAd.
 */
package com.welrenex;

import android.app.Activity;

import java.util.Map;

/**
 * A loaded partner SDK interstitial; its session shows it.
 */
public class SessionAd extends TrackerAd<StartAppAdSession> {

	public SessionAd(long loadTime, Callback2<Void, AdPlacement> startCallback, AdView2 view,
			Map<String, String> params, LifecycleCallbacks listener, Callback2<Void, Activity> showCallback,
			StartAppAdSession session) {
		super(loadTime, startCallback, view, params, listener, showCallback, session);
	}
}
