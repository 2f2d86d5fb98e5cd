/*
 * Adds nothing to SdkException beyond a constructor that takes only a message.
 */
package com.welrenex;

public class AdRequestException extends SdkException {
	public static final long serialVersionUID = -1981859349177343776L;

	public AdRequestException(final String message) {
		super(message);
	}
}
