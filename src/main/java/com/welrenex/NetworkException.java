package com.welrenex;

/**
 * Checked failure of an HTTP exchange that is not an IOException.
 */
public class NetworkException extends Exception {

	public NetworkException(final String message) {
		super(message);
	}
}
