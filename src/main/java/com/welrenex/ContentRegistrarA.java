/*
 * Ad handle that only keeps a final reference to its target provider.
 */
package com.welrenex;

public class ContentRegistrarA implements AdHandle {
	public final ZplayAdProvider2 target;
	public ContentRegistrarA(final ZplayAdProvider2 target) {
		this.target = target;
	}
}
