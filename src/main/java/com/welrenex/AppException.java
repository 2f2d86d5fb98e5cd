/*
 * A checked exception that carries only a message.
 */
package com.welrenex;

public class AppException extends Exception {

	public AppException(final String message) {
		super(message);
	}
}
