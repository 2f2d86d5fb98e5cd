/*
 * Wraps a StartAppAdLoader as an AdHandle and keeps it as its target.
 */
package com.welrenex;

public class StartAppAdDelegate implements AdHandle {

	public final StartAppAdLoader target;
	
	public StartAppAdDelegate(final StartAppAdLoader target) {
		this.target = target;
	}
}
