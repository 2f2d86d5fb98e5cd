package com.welrenex;

/**
 * Hands a launch check's result to the trigger: INSPECT shows (onError), anything else does not
 * (onClosed).
 */
public class ActivityMonitorListener implements Callback2<Void, ActivityMonitor.CheckResult> {
	public final AdViewController owner;
	public final AdCallbacks callbacks;

	public ActivityMonitorListener(AdViewController owner, AdCallbacks callbacks) {
		this.owner = owner;
		this.callbacks = callbacks;
	}

	@Override
	public Void call(ActivityMonitor.CheckResult result) {
		if (result == ActivityMonitor.CheckResult.INSPECT) {
			callbacks.onError();
		} else {
			callbacks.onClosed();
		}
		return null;
	}
}
