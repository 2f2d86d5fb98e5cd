/*
 * A checked exception that carries only a message and adds no fields.
 */
package com.welrenex;

public class StoreException extends Exception {

	public StoreException(final String message) {
		super(message);
	}
}
