/*
 * Activity callback that refreshes the session with the given activity, but only when a session
 * exists and reports an ad as available.
 */
package com.welrenex;

import android.app.Activity;

public class SessionRefreshOnStart implements Callback2<Void, Activity> {

	public final StartAppAdLoader host;

	public final StartAppAdSession sessionizer;

	public SessionRefreshOnStart(StartAppAdLoader startAppAdLoader,
			StartAppAdSession startSession) {
		this.host = startAppAdLoader;
		this.sessionizer = startSession;
	}

	@Override
	public Void call(Activity activity) {
		// The log shows the same null-safe check that decides the refresh below.
		StartAppAdLoader.getLogger().debug(
				"startapp  refresh sessionizer.isAdAvailable(): "
						+ (sessionizer != null && sessionizer.isAdAvailable()));
		if (sessionizer != null) {
			if (sessionizer.isAdAvailable()) {
				sessionizer.refresh(activity);
			}
		}
		return null;
	}
}
