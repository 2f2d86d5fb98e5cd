/*
 * Takes one snapshot of the top running task through ActivityManager.getRunningTasks(1) and pairs
 * it with a paused activity. TaskInfo answers questions from that snapshot: whether any task is
 * known, whether it is the activity's own task or package, whether it is the home screen, and
 * whether it was started at its package's launch activity. Each query that needs the front task
 * returns -1, 0 or false when none was reported.
 */
package com.welrenex;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Tells what the activity manager knows of the front task when an app activity has paused.
 */
public final class TaskInspector {

	public static TaskInfo inspect(Activity activity) {
		// Asks for at most one task. On newer Android versions this call may list only the
		// caller's own tasks.
		List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		return new TaskInfo(activity, tasks == null || tasks.isEmpty() ? null : tasks.get(0));
	}

	/** The front task (null when none is known) and the paused activity. */
	public static class TaskInfo {
		public final Activity activity;
		public final ActivityManager.RunningTaskInfo front;

		public TaskInfo(Activity activity, ActivityManager.RunningTaskInfo front) {
			this.activity = activity;
			this.front = front;
		}

		public int getTaskId() {
			return front == null ? -1 : front.id;
		}

		public int getActivityCount() {
			return front == null ? 0 : front.numActivities;
		}

		public boolean isVisible() {
			return front != null;
		}

		public boolean isForeground() {
			return front != null && front.id == activity.getTaskId();
		}

		public boolean isFinishing() {
			return activity.isFinishing();
		}

		/** The paused activity is one of the SDK's own screens. */
		public boolean isExcluded() {
			return activity.getClass().getName().startsWith("com.welrenex.");
		}

		public boolean isOwnApp() {
			return front != null && front.topActivity != null && activity.getPackageName().equals(front.topActivity.getPackageName());
		}

		public boolean isHome() {
			// Resolves the default home activity; the result is true only when that activity's
			// package owns the front task's top activity.
			ResolveInfo home = activity.getPackageManager().resolveActivity(
					new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
			return front != null && front.topActivity != null && home != null && home.activityInfo != null
					&& home.activityInfo.packageName.equals(front.topActivity.getPackageName());
		}

		public boolean isLauncher() {
			ComponentName base = front == null ? null : front.baseActivity;
			Intent launch = base == null ? null : activity.getPackageManager().getLaunchIntentForPackage(base.getPackageName());
			// True only when the front task's base activity is the launch activity that its own
			// package declares.
			return launch != null && base.equals(launch.getComponent());
		}
	}
}
