/*
 * AdHandle that only keeps a reference to a provider object.
 */
package com.welrenex;

public class ViewComponentHolder implements AdHandle {
	
	public final ZplayAdProvider2 view;

	public ViewComponentHolder(ZplayAdProvider2 zplayAdProvider2) {
		view=zplayAdProvider2;	
	}
	
}
