/*
 * Runnable for activity resume. It first notifies the MobFox SDK, then stores the activity in the
 * owner, and, if a session exists, asks it to load with that activity.
 */
package com.welrenex;

import android.app.Activity;

import com.mobfox.android.MobfoxSDK;

public class ResumeRunnable implements Runnable {

	public final AdSessionHolder2 owner;
	public final Activity activity;

	public ResumeRunnable(final AdSessionHolder2 ownerInput, final Activity activityInput) {
		owner = ownerInput;
		activity = activityInput;
	}

	@Override
	public void run() {
		MobfoxSDK.onResume(activity);

		AdSessionHolder2.setActivity(owner, activity);
		if (owner.session != null) {
			owner.session.load(activity);
		}
	}
}
