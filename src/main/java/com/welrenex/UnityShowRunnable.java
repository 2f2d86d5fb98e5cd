package com.welrenex;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

/**
 * Shows the wrapper's placement in the activity and marks the wrapper shown.
 */
public class UnityShowRunnable implements Runnable {
	public final UnityAdWrapper owner;
	public final Activity activity;

	public UnityShowRunnable(UnityAdWrapper owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		UnityAdWrapper.setShown(owner, true);
		UnityAds.show(activity, UnityAdWrapper.getPlacementId(owner));
	}
}
