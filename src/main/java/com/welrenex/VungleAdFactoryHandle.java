/*
 * Wraps one object in a final field so it can travel as an AdHandle.
 */
package com.welrenex;

public class VungleAdFactoryHandle implements AdHandle {
	public final VungleAdFactory wrapped;

	public VungleAdFactoryHandle(VungleAdFactory wrapped) {
		this.wrapped = wrapped;
	}
}
