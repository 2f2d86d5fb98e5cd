/*
 * An AdHandle that only holds the OguryAdProvider it was built with.
 */
package com.welrenex;

public class DelegatingCallbackC implements AdHandle {

	public final OguryAdProvider delegate;

	public DelegatingCallbackC(OguryAdProvider oguryAdProvider) {
		this.delegate = oguryAdProvider;
	}

}
