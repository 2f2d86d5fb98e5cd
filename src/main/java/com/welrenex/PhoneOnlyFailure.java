package com.welrenex;

/**
 * No Highlander ad: the slot is for phones and this device is a tablet.
 */
public class PhoneOnlyFailure implements AdHandle {
	public final HighlanderProvider owner;

	public PhoneOnlyFailure(final HighlanderProvider owner) {
		this.owner = owner;
	}
}
