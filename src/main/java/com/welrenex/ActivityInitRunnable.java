package com.welrenex;

import android.app.Activity;

import com.mobfox.android.MobfoxSDK;

/**
 * Starts the MobFox SDK on the UI thread, once per process.
 */
public class ActivityInitRunnable implements Runnable {

	public final MobfoxAdProvider owner;
	public final Activity activity;

	public ActivityInitRunnable(MobfoxAdProvider owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!MobfoxAdProvider.isInitialized()) {
			MobfoxSDK.init(activity);
			MobfoxAdProvider.setInitialized(true);
		}
	}
}
