package com.welrenex;

/**
 * The server's answer to a log upload.
 */
public class LogEventResponse {

	public final String body;

	public LogEventResponse(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}

	@Override
	public String toString() {
		return body;
	}
}
