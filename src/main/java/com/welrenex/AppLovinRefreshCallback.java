/*
 * When called with an activity, shows the held AppLovin session on that activity, but only if the
 * session is non-null and reports ready; it always returns null.
 */
package com.welrenex;

import android.app.Activity;

public class AppLovinRefreshCallback implements Callback2<Void,Activity> {

	public final AppLovinLogs owner;
	public final AppLovinAdSession sessionizer;
	
	public AppLovinRefreshCallback(AppLovinLogs owner,AppLovinAdSession sessionizer) {
		this.owner = owner;
		this.sessionizer = sessionizer;
	}

	@Override
	public Void call(final Activity v) {
		AppLovinLogs.getLog().debug("AppLovin  refresh callback b4 adavail");
		if (sessionizer!=null&&sessionizer.isReady()) {
			AppLovinLogs.getLog().debug("AppLovin  refresh sessionizer.isAdAvailable()");
			sessionizer.show(v);
		}
		return null;
	}

}
