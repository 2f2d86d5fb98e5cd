/*
 * Wraps a UnityAdLoader as an AdHandle and keeps it as its target.
 */
package com.welrenex;

public class UnityAdDelegate implements AdHandle {

	public final UnityAdLoader target;
	
	public UnityAdDelegate(final UnityAdLoader target) {
		this.target = target;
	}
}
