package com.welrenex;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

/**
 * Initializes the AppLovin SDK with the activity the first load found.
 */
public class SdkStartRunnable implements Runnable {

	public final AppLovinLogs owner;
	public final Activity activity;

	public SdkStartRunnable(AppLovinLogs owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		AppLovinLogs.getLog().debug("AppLovin sdk start");
		AppLovinSdk.initializeSdk(activity);
	}
}
