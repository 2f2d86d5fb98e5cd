package com.welrenex;

/**
 * Wraps the provider as a handle and adds no behaviour of its own.
 */
public class OguryAdHandle implements AdHandle {

	public final OguryAdProvider target;
	
	public OguryAdHandle(final OguryAdProvider target) {
		this.target = target;
	}
}
