/*
 * Ad handle that only keeps a reference to its AppLovinLogs owner.
 */
package com.welrenex;

public class NativeAdAdapter implements AdHandle {
	public final AppLovinLogs owner;

	public NativeAdAdapter(AppLovinLogs owner) {
		this.owner = owner;
	}
}
