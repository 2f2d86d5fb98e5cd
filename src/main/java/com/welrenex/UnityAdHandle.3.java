package com.welrenex;

/**
 * Wraps the loader as a handle and adds no behaviour of its own.
 */
public class UnityAdHandle implements AdHandle {

	public final UnityAdLoader target;
	
	public UnityAdHandle(final UnityAdLoader target) {
		this.target = target;
	}
}
