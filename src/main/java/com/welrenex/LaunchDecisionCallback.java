/*
 * Decides from a TaskInspector.TaskInfo whether a launch goes on to inspection, and reports
 * INSPECT or NO_GO to config.resultCallback. The cases are tried in order and the first match
 * decides. When useLaunchCheck is set, ActivityMonitor.isLaunchable replaces all the other cases,
 * using the count of launched tasks.
 */
package com.welrenex;

import android.os.Build;

import java.util.Set;

public class LaunchDecisionCallback implements Callback2<Void, TaskInspector.TaskInfo> {
	public final LaunchConfig config;
	public final Set launchedTasks;

	public LaunchDecisionCallback(LaunchConfig cfg, Set launchedTasks) {
		super();
		this.config = cfg;
		this.launchedTasks = launchedTasks;
	}

	@Override
	public Void call(TaskInspector.TaskInfo checker) {

		final ActivityMonitor.CheckResult res;

		if (config.useLaunchCheck) {
			if (ActivityMonitor.isLaunchable(config.settings, checker,
					config.launchedByApp, launchedTasks.size())) {
				res = ActivityMonitor.CheckResult.INSPECT;
			} else {
				res = ActivityMonitor.CheckResult.NO_GO;
			}
		} else if (config.launchedByApp && Build.VERSION.SDK_INT <= 10
				&& checker.getActivityCount() == 0
				&& launchedTasks.size() == 0
				&& config.activity.getTaskId() == checker
						.getTaskId()) {
			// This case needs all of the following: the launch came from the app, API level 10 or
			// lower, no activities, no launched tasks and a matching task id. For example, SDK 9,
			// 0 activities, an empty set and the same task, not excluded, gives INSPECT.
			ActivityMonitor.getLogger().debug("LAUNCH CONDITION 1");
			if (!checker.isExcluded()) {
				res = ActivityMonitor.CheckResult.INSPECT;
			} else {
				res = ActivityMonitor.CheckResult.NO_GO;
			}

		} else if (config.launchedByApp && checker.isForeground()
				&& checker.getActivityCount() == 1
				&& launchedTasks.size() == 1
				&& config.activity.getTaskId() == checker
						.getTaskId()) {
			// Like the first case, but for a foreground task with exactly one activity and exactly
			// one launched task.
			ActivityMonitor.getLogger().debug("LAUNCH CONDITION 3");
			if (!checker.isExcluded()) {
				res = ActivityMonitor.CheckResult.INSPECT;
			} else {
				res = ActivityMonitor.CheckResult.NO_GO;
			}

		} else if (!checker.isFinishing()
				&& checker.isVisible()
				&& (checker.isLauncher()
						|| checker.isHome()
						|| !checker.isOwnApp() || checker
						.isOwnApp() && !checker.isHome())) {
			// The inner disjunction is true for every combination of flags: when the task is not
			// home, either isOwnApp or its negation holds. So this case needs only a visible task
			// that is not finishing.
			ActivityMonitor.getLogger().debug("LAUNCH CONDITION 2");
			res = ActivityMonitor.CheckResult.INSPECT;

		} else {
			ActivityMonitor.getLogger().debug("LAUNCH CONDITION 4");
			res = ActivityMonitor.CheckResult.NO_GO;
		}

		// Every case assigns res, so the callback is called exactly once for each call.
		config.resultCallback.call(res);

		return null;

	}
}
