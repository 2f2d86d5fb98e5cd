package com.welrenex;

/**
 * Holds the factory. Adds no behaviour beyond AdHandle.
 */
public class VungleAdHandle implements AdHandle {


	public final VungleAdFactory factory;

	public VungleAdHandle(VungleAdFactory factory) {
		this.factory = factory;
	}

}
