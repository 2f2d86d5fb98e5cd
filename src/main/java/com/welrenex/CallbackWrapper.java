/*
 * AdHandle that adds no behaviour and keeps a reference to its HighlanderProvider.
 */
package com.welrenex;

public class CallbackWrapper implements AdHandle {
	public final HighlanderProvider owner;
	public CallbackWrapper(final HighlanderProvider owner) {
		this.owner = owner;
	}

}
