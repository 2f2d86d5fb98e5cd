package com.welrenex;

/**
 * Checked failure to convert, store or read a value; callers may catch it as an AdLoadException.
 */
public class EncodingException extends AdLoadException {

	public EncodingException(final String message) {
		super(message);
	}

	public EncodingException(final String message, final Throwable cause) {
		super(message);
		initCause(cause);
	}
}
