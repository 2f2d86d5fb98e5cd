/*
 * AdHandle that only stores the InMobiAdProvider passed to its constructor.
 */
package com.welrenex;

public class InMobiAdHandle implements AdHandle {
	public InMobiAdHandle(final InMobiAdProvider owner) {
		this.owner = owner;
	}

	public final InMobiAdProvider owner;
}
