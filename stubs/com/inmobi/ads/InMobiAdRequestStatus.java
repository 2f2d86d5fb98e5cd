// Stand-in for InMobi's load failure status: the reason a request brought no ad.
package com.inmobi.ads;

public class InMobiAdRequestStatus {

	final String message;

	public InMobiAdRequestStatus(String message) {
		this.message = message;
	}
}
