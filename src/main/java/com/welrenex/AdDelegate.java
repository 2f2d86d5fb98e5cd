/*
 * Wraps a YuMeAdProvider as an AdHandle and keeps it as its target.
 */
package com.welrenex;

public class AdDelegate implements AdHandle {

	public final YuMeAdProvider target;
	
	public AdDelegate(final YuMeAdProvider target) {
		this.target = target;
	}
}
