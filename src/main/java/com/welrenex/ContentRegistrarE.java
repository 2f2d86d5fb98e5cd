/*
 * Ad handle that does nothing but hold its target loader in a final field.
 */
package com.welrenex;

public class ContentRegistrarE implements AdHandle {
	public final StartAppAdLoader target;
	public ContentRegistrarE(final StartAppAdLoader target) {
		this.target = target;
	}
}
