package com.welrenex;

/**
 * No Highlander ad: the named schema could not be loaded.
 */
public class SchemaLoadFailure implements AdHandle {
	public final HighlanderProvider owner;

	public SchemaLoadFailure(final HighlanderProvider owner) {
		this.owner = owner;
	}
}
