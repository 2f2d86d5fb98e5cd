package com.welrenex;

/**
 * Only keeps the logs object passed in and adds no methods of its own.
 */
public class AppLovinAdHandle implements AdHandle {

	public final AppLovinLogs delegate;
	
	public AppLovinAdHandle(AppLovinLogs owner) {
		this.delegate = owner;
	}

}
