/*
 * Ad handle that does nothing but hold its target provider in a final field.
 */
package com.welrenex;

public class ContentRegistrarB implements AdHandle {
	public final InMobiAdProvider target;
	public ContentRegistrarB(final InMobiAdProvider target) {
		this.target = target;
	}
}
