/*
 * Checked exception that carries only a message.
 */
package com.welrenex;

public class SdkException extends Exception {
	public SdkException(
			String arg0) {
		super(arg0);
	}

	public static final long serialVersionUID = -3900204194491633131L;
}
