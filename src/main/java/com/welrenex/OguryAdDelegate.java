/*
 * Wraps an OguryAdProvider as an AdHandle and keeps it as its target.
 */
package com.welrenex;

public class OguryAdDelegate implements AdHandle {

	public final OguryAdProvider target;
	
	public OguryAdDelegate(final OguryAdProvider target) {
		this.target = target;
	}
}
