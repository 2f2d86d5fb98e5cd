package com.welrenex;

/**
 * Holds the factory. Adds no behaviour beyond AdHandle.
 */
public class TapjoyAdHandle implements AdHandle {


	public final TapjoyAdFactory factory;

	public TapjoyAdHandle(TapjoyAdFactory adFactory) {
		this.factory = adFactory;

	}

}
