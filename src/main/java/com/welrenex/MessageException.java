/*
 * Application exception that carries only a message string, which is passed to its parent.
 */
package com.welrenex;

public class MessageException extends AppException{

	public MessageException(final String s) {
		super(s);
	}
	
	
}
