package com.welrenex;

/**
 * Holds the TapjoyAdFactory it was created with and adds no behaviour.
 */
public class TapjoyAdHandle implements AdHandle{
	public final TapjoyAdFactory target;

	public TapjoyAdHandle(TapjoyAdFactory tapjoyAdFactory) {
		this.target=tapjoyAdFactory;
	}
}
