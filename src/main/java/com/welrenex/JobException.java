package com.welrenex;

/**
 * A batch of queued jobs failed.
 */
public class JobException extends Exception {

	public JobException(String message) {
		super(message);
	}

	public JobException(String message, Throwable cause) {
		super(message, cause);
	}
}
