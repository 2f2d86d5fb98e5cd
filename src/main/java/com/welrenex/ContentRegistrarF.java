/*
 * Ad handle that only keeps a final reference to its target loader.
 */
package com.welrenex;

public class ContentRegistrarF implements AdHandle {
	public final UnityAdLoader target;
	public ContentRegistrarF(final UnityAdLoader target) {
		this.target = target;
	}
}
