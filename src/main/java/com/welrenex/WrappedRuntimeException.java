package com.welrenex;

/**
 * Unchecked wrapper around a checked exception.
 */
public class WrappedRuntimeException extends RuntimeException {

	public WrappedRuntimeException(final Throwable cause) {
		super(cause);
	}
}
