package com.welrenex;

/**
 * Handle that only holds its loader and adds no behavior.
 */
public class StartAppAdHandle implements AdHandle {

	public final StartAppAdLoader delegate;

	public StartAppAdHandle(StartAppAdLoader s) {
		this.delegate = s;
	}

}
