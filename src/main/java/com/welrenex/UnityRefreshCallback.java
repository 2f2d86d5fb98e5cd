package com.welrenex;

import android.app.Activity;

/**
 * Shows a loaded Unity ad in the activity it is handed, if the session still has the ad.
 */
public class UnityRefreshCallback implements Callback2<Void, Activity> {
	public final UnityAdLoader owner;
	public final UnitySessionizer sessionizer;

	public UnityRefreshCallback(UnityAdLoader owner, UnitySessionizer sessionizer) {
		this.owner = owner;
		this.sessionizer = sessionizer;
	}

	@Override
	public Void call(Activity activity) {
		if (sessionizer.isAdAvailable()) {
			sessionizer.getAdUnit().showAd(activity);
		}
		return null;
	}
}
