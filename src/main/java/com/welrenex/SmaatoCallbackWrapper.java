/*
 * AdHandle with no behavior of its own; it only holds the provider given.
 */
package com.welrenex;

public class SmaatoCallbackWrapper implements AdHandle {

	public final SmaatoAdProvider adapter;

    public SmaatoCallbackWrapper(SmaatoAdProvider adapterToWrap) {
		adapter = adapterToWrap;
	}
	
	
	
}
