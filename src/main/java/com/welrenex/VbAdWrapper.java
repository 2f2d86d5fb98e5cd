package com.welrenex;

/**
 * No Highlander ad: the slot asked for no request (BUNK).
 */
public class VbAdWrapper implements AdHandle {
	public final HighlanderProvider owner;

	public VbAdWrapper(final HighlanderProvider owner) {
		this.owner = owner;
	}
}
