/*
 * AdHandle that only keeps, in host, the adapter it was created for.
 */
package com.welrenex;

public class HyperMxAdHandle implements AdHandle {

	public final HyperMxAdapter host;

	public HyperMxAdHandle(final HyperMxAdapter qrAdRequester) {
		host = qrAdRequester;
	}
}
