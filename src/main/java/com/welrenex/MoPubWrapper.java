/*
 * Holds a MoPubAdProvider so it can be passed around as an AdHandle.
 */
package com.welrenex;

public class MoPubWrapper implements AdHandle {

	public final MoPubAdProvider target;

	public MoPubWrapper(final MoPubAdProvider in) {
		target = in;
	}

}
