/*
 * AdHandle that only keeps, in host, the provider it was created for.
 */
package com.welrenex;

public class OguryAdHandle implements AdHandle {

	public final OguryAdProvider host;

	public OguryAdHandle(OguryAdProvider zplayAdProvider) {
		host = zplayAdProvider;
	}

}
