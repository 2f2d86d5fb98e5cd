/*
 * Wraps one object in a final field so it can travel as an AdHandle.
 */
package com.welrenex;

public class TapjoyAdFactoryHandle implements AdHandle {
	public final TapjoyAdFactory wrapped;

	public TapjoyAdFactoryHandle(TapjoyAdFactory wrapped) {
		this.wrapped = wrapped;
	}
}
