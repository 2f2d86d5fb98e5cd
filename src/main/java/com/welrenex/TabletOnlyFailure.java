package com.welrenex;

/**
 * No Highlander ad: the slot is for tablets and this device is a phone.
 */
public class TabletOnlyFailure implements AdHandle {
	public final HighlanderProvider owner;

	public TabletOnlyFailure(final HighlanderProvider owner) {
		this.owner = owner;
	}
}
