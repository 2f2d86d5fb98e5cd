package com.welrenex;

import android.app.Activity;

/**
 * One launch check: the paused activity, whether it is its task's root, whether the SDK's own
 * check decides (no front task is known), the config's settings and where the result goes.
 */
public class LaunchConfig {
	public final Activity activity;
	public final boolean launchedByApp;
	public final boolean useLaunchCheck;
	public final String settings;
	public final Callback2<Void, ActivityMonitor.CheckResult> resultCallback;

	public LaunchConfig(Activity activity, boolean launchedByApp, boolean useLaunchCheck, String settings,
			Callback2<Void, ActivityMonitor.CheckResult> resultCallback) {
		this.activity = activity;
		this.launchedByApp = launchedByApp;
		this.useLaunchCheck = useLaunchCheck;
		this.settings = settings;
		this.resultCallback = resultCallback;
	}
}
