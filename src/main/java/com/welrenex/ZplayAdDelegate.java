/*
 * Wraps a ZplayAdProvider2 as an AdHandle and keeps it as its target.
 */
package com.welrenex;

public class ZplayAdDelegate implements AdHandle {

	public final ZplayAdProvider2 target;
	
	public ZplayAdDelegate(final ZplayAdProvider2 target) {
		this.target = target;
	}
}
