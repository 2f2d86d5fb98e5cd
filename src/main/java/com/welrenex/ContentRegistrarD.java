/*
 * Ad handle that only keeps a final reference to its target provider.
 */
package com.welrenex;

public class ContentRegistrarD implements AdHandle {
	public final OguryAdProvider target;
	public ContentRegistrarD(final OguryAdProvider target) {
		this.target = target;
	}
}
