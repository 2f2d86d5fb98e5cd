/*
 * Ad handle that only keeps a reference to the AppLovinLogs instance that made it.
 */
package com.welrenex;

public class NativeAdHolder implements AdHandle{

	public final AppLovinLogs holder;

	public NativeAdHolder(AppLovinLogs holder) {
		this.holder = holder;
	}

}
