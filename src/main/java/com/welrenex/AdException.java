package com.welrenex;

/**
 * Checked failure of an ad request or render.
 */
public class AdException extends Exception {

	public AdException(final String message) {
		super(message);
	}

	public AdException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
