package com.welrenex;

/**
 * Holds the VungleAdFactory it was created with and adds no behaviour.
 */
public class VungleAdHandle implements AdHandle{
	public final VungleAdFactory target;

	public VungleAdHandle(VungleAdFactory vungleAdFactory) {
		target=vungleAdFactory;
	}
}
