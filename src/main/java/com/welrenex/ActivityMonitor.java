package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.Set;

/**
 * Watches the app's activities: when one pauses and none of them is back in front after
 * CHECK_DELAY_MS, the launch check (LaunchDecisionCallback) decides and tells the listener.
 */
public class ActivityMonitor {
	public static final Logger2 logger = LoggerFactory.getLogger(ActivityMonitor.class);
	public static final long CHECK_DELAY_MS = 1000;

	public enum CheckResult {
		INSPECT, NO_GO
	}

	public final Handler handler;
	public final ThrowingSupplier<Set<String>> startedIds;
	public final ActivityMonitorListener listener;
	public Runnable pendingCheck;

	public ActivityMonitor(Context context, ThrowingSupplier<Set<String>> startedIds, ActivityMonitorListener listener) {
		this.handler = new Handler(context.getMainLooper());
		this.startedIds = startedIds;
		this.listener = listener;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public void onActivityVisible(Context activity) {
		if (pendingCheck != null) {
			handler.removeCallbacks(pendingCheck);
			pendingCheck = null;
		}
	}

	public void onActivityPaused(Context activity) {
		onActivityVisible(activity);
		if (activity instanceof Activity) {
			final Activity paused = (Activity) activity;
			pendingCheck = new Runnable() {
				@Override
				public void run() {
					pendingCheck = null;
					check(paused);
				}
			};
			handler.postDelayed(pendingCheck, CHECK_DELAY_MS);
		}
	}

	public void check(Activity activity) {
		try {
			TaskInspector.TaskInfo task = TaskInspector.inspect(activity);
			LaunchConfig config = new LaunchConfig(activity, activity.isTaskRoot(), !task.isVisible(),
					ConfigHolder.getInstance().settings, listener);
			new LaunchDecisionCallback(config, startedIds.get()).call(task);
		} catch (EncodingException e) {
			logger.error("ERROR", e);
		}
	}

	/**
	 * With no front task known: launch when none of the app's activities is started and the paused
	 * one is neither finishing nor one of the SDK's own.
	 */
	public static boolean isLaunchable(String settings, TaskInspector.TaskInfo task, boolean launchedByApp, int started) {
		return started == 0 && !task.isFinishing() && !task.isExcluded();
	}
}
