/*
 * Ad handle that only holds its VungleAdFactory and adds no behavior.
 */
package com.welrenex;

public class VungleAdHandle implements AdHandle {

	public final VungleAdFactory delegate;

	public VungleAdHandle(VungleAdFactory v) {
		this.delegate = v;
	}

}
