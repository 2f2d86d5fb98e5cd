package com.welrenex;

/**
 * Wraps the provider as a handle and adds no behaviour of its own.
 */
public class SmaatoAdHandle implements AdHandle {

	public final SmaatoAdProvider target;
	
	public SmaatoAdHandle(final SmaatoAdProvider target) {
		this.target = target;
	}
}
