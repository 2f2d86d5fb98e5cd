/*
 * Holds a StartAppAdLoader so it can be passed around as an AdHandle.
 */
package com.welrenex;

public class StartAppWrapper implements AdHandle {
	
	public final StartAppAdLoader target;
	
	public StartAppWrapper(StartAppAdLoader target) {
		this.target = target;
	}

}
