/*
 * Holds an AppLovinLogs instance so it can be passed around as an AdHandle.
 */
package com.welrenex;

public class AppLovinLogsWrapper implements AdHandle {
	
	public final AppLovinLogs target;
	
	public AppLovinLogsWrapper(AppLovinLogs target) {
		this.target = target;
	}

}
