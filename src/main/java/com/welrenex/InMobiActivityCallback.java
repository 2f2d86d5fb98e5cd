package com.welrenex;

import android.app.Activity;

/**
 * Shows the holder's interstitial in the activity it is given.
 */
public class InMobiActivityCallback implements Callback2<Void, Activity> {

	public final InMobiAdProvider owner;
	public final InterstitialAdHolder holder;

	public InMobiActivityCallback(InMobiAdProvider owner, InterstitialAdHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public Void call(Activity activity) {
		holder.detachActivity(activity);
		return null;
	}
}
