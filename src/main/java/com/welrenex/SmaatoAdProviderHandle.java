package com.welrenex;

/**
 * Wraps a SmaatoAdProvider instance so it can be passed as an AdHandle.
 */
public class SmaatoAdProviderHandle implements AdHandle {
	public final SmaatoAdProvider wrapped;

	public SmaatoAdProviderHandle(SmaatoAdProvider wrapped) {
		this.wrapped = wrapped;
	}
}
