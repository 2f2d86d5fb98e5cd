package com.welrenex;

/**
 * Only keeps the factory reference and adds no methods of its own.
 */
public class VungleAdHandle implements AdHandle {

	public final VungleAdFactory delegate;
	
	public VungleAdHandle(VungleAdFactory vungleAdFactory) {
		this.delegate = vungleAdFactory;
	}

}
