/*
 * AdHandle that only stores the UnityAdLoader passed to its constructor.
 */
package com.welrenex;

public class UnityAdHandle implements AdHandle {
	public UnityAdHandle(final UnityAdLoader owner) {
		this.owner = owner;
	}

	public final UnityAdLoader owner;
}
