/*
 * Wraps one object in a final field so it can travel as an AdHandle.
 */
package com.welrenex;

public class AppLovinLogsHandle implements AdHandle {
	public final AppLovinLogs wrapped;

	public AppLovinLogsHandle(AppLovinLogs wrapped) {
		this.wrapped = wrapped;
	}
}
