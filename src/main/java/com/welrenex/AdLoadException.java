/*
 * Subtype of SdkException that only hands its reason string to the parent constructor.
 */
package com.welrenex;

public class AdLoadException extends SdkException {

	
	public AdLoadException(String reason) {
		super(reason);
	}

	public static final long serialVersionUID = -1981859349177343776L;

}
