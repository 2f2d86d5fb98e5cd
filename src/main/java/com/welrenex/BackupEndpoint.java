package com.welrenex;

/**
 * The URL log records go to when the primary endpoint fails.
 */
public class BackupEndpoint {
	public final String url;

	public BackupEndpoint(String url) {
		this.url = url;
	}
}
