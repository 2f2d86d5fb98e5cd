package com.welrenex;

/**
 * Wraps the loader as a handle and adds no behaviour of its own.
 */
public class StartAppAdHandle implements AdHandle {

	public final StartAppAdLoader target;
	
	public StartAppAdHandle(final StartAppAdLoader target) {
		this.target = target;
	}
}
