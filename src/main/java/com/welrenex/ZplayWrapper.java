/*
 * Holds a ZplayAdProvider2 so it can be passed around as an AdHandle.
 */
package com.welrenex;

public class ZplayWrapper implements AdHandle {
	
	public final ZplayAdProvider2 target;
	
	public ZplayWrapper(ZplayAdProvider2 target) {
		this.target = target;
	}

}
