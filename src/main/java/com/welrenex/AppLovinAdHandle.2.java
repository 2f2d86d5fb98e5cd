package com.welrenex;

/**
 * Holds the AppLovinLogs instance. Adds no behaviour beyond AdHandle.
 */
public class AppLovinAdHandle implements AdHandle {


	public final AppLovinLogs adNetwork;

	public AppLovinAdHandle(AppLovinLogs adNetwork) {
		this.adNetwork = adNetwork;
	}

}
