/*
 * Wraps one object in a final field so it can travel as an AdHandle.
 */
package com.welrenex;

public class MoPubAdProviderHandle implements AdHandle {
	public final MoPubAdProvider wrapped;

	public MoPubAdProviderHandle(MoPubAdProvider wrapped) {
		this.wrapped = wrapped;
	}
}
