/*
 * Given an activity, logs the MobFox session and passes the activity to pauseSession only if the
 * holder reports the session as loaded.
 */
package com.welrenex;

import android.app.Activity;

/**
 * Shows the session's loaded interstitial in the activity it is handed.
 */
public class ClosedCallback implements Callback2<Void, Activity> {

	public final MobfoxAdProvider owner;
	public final AdSessionHolder2 sessionizer;

	public ClosedCallback(MobfoxAdProvider owner, AdSessionHolder2 sessionizer) {
		this.owner = owner;
		this.sessionizer = sessionizer;
	}

	@Override
	public Void call(Activity activity) {
		MobfoxAdProvider.getLogger().debug("showing mobfox session " + sessionizer.getSession());
		if (sessionizer.isSessionLoaded()) {
			sessionizer.pauseSession(activity);
		}
		// A Void callback has nothing to return, so it returns null.
		return null;
	}
}
