/*
 * AdHandle with no behaviour of its own that keeps the HyperMxAdapter it belongs to.
 */
package com.welrenex;

public class HyperMxHandle implements AdHandle {
	public final HyperMxAdapter owner;

	public HyperMxHandle(final HyperMxAdapter hyperMxAdapter) {
		this.owner = hyperMxAdapter;
	}

}
