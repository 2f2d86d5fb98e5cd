/*
 * Callback that, given an activity, detaches it from the session holder only while that holder
 * reports it is showing. A null holder is skipped, and the call always returns null.
 */
package com.welrenex;

import android.app.Activity;

public class SessionizerRefreshTask implements Callback2<Void, Activity> {

	public final ZplayAdProvider logSource;
	public final AdSessionHolder3 sessionizer;

	public SessionizerRefreshTask(final ZplayAdProvider logSource, final AdSessionHolder3 sessionizer) {
		this.logSource = logSource;
		this.sessionizer = sessionizer;
	}

	@Override
	public Void call(final Activity activity) {
		ZplayAdProvider.getLogger().info("Zplay  refresh sessionizer.isAdAvailable(): " + (sessionizer != null && sessionizer.isShowing()));
		if (sessionizer != null && sessionizer.isShowing()) {
			sessionizer.detachActivity(activity);
		}
		return null;
	}
}
