package com.welrenex;

/**
 * Wraps the provider as a handle and adds no behaviour of its own.
 */
public class ZplayAdHandle implements AdHandle {

	public final ZplayAdProvider target;
	
	public ZplayAdHandle(final ZplayAdProvider target) {
		this.target = target;
	}
}
