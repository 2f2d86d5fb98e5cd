/*
 * An AdHandle that only holds the InMobiAdProvider it was built with.
 */
package com.welrenex;

public class DelegatingCallbackA implements AdHandle {

	public final InMobiAdProvider delegate;

	public DelegatingCallbackA(InMobiAdProvider inMobiAdProvider) {
		this.delegate = inMobiAdProvider;
	}

}
