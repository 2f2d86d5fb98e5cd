/*
 * Ad handle that only keeps a reference to its InMobi provider.
 */
package com.welrenex;

public class HostedAdAdapter implements AdHandle {
	public final InMobiAdProvider owner;

	public HostedAdAdapter(InMobiAdProvider owner) {
		this.owner = owner;
	}
}
