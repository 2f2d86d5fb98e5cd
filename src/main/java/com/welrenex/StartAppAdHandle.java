/*
 * AdHandle that only stores the StartAppAdLoader passed to its constructor.
 */
package com.welrenex;

public class StartAppAdHandle implements AdHandle {
	public final StartAppAdLoader owner;

	public StartAppAdHandle(final StartAppAdLoader owner) {
		this.owner = owner;
	}
}
