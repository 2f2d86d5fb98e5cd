// Stand-in for the ironSource SDK: an error handed to a listener.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
	final int code;
	final String message;

	public IronSourceError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getErrorMessage() {
		return message;
	}
}
