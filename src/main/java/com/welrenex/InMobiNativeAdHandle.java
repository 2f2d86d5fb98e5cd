/*
 * Ad handle that only holds the InMobi native listener it was created with.
 */
package com.welrenex;

public class InMobiNativeAdHandle implements AdHandle {
	public final InMobiNativeListener delegate;

	public InMobiNativeAdHandle(final InMobiNativeListener delegate) {
		this.delegate = delegate;
	}
}
