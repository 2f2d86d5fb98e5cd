/*
 * Handle that only stores the AppLovinLogs object it was created with.
 */
package com.welrenex;

public class AppLovinAdHandle implements AdHandle {

	public final AppLovinLogs target;
	
	public AppLovinAdHandle(AppLovinLogs applovinFactory) {
		this.target = applovinFactory;
	}

}
