/*
 * Wraps an AdMobProvider as an AdHandle and keeps it as its target.
 */
package com.welrenex;

public class AdMobAdDelegate implements AdHandle {

	public final AdMobProvider target;
	
	public AdMobAdDelegate(final AdMobProvider target) {
		this.target = target;
	}
}
