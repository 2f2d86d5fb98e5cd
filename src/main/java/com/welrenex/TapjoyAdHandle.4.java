package com.welrenex;

/**
 * Only keeps the factory reference and adds no methods of its own.
 */
public class TapjoyAdHandle implements AdHandle {

	public final TapjoyAdFactory delegate;
	
	public TapjoyAdHandle(TapjoyAdFactory tapjoyAdFactory) {
		this.delegate = tapjoyAdFactory;
	}

}
