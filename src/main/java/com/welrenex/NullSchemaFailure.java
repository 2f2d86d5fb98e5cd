package com.welrenex;

/**
 * No Highlander ad: the slot names no schema for this build.
 */
public class NullSchemaFailure implements AdHandle {
	public final HighlanderProvider owner;

	public NullSchemaFailure(final HighlanderProvider owner) {
		this.owner = owner;
	}
}
