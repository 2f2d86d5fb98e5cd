package com.welrenex;

/**
 * The URL log records go to first.
 */
public class PrimaryEndpoint {
	public final String url;

	public PrimaryEndpoint(String url) {
		this.url = url;
	}
}
