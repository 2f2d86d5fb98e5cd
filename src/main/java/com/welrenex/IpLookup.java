package com.welrenex;

/**
 * The public-IP lookup, as a log tag; ErrorLogger.fetchIpAddress asks the SDK's server.
 */
public final class IpLookup {

	private IpLookup() {
	}
}
