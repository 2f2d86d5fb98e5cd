/*
 * Ad handle that only holds its TapjoyAdFactory and adds no behavior.
 */
package com.welrenex;

public class TapjoyAdHandle implements AdHandle {

	public final TapjoyAdFactory delegate;

	public TapjoyAdHandle(TapjoyAdFactory t) {
		this.delegate = t;
	}

}
