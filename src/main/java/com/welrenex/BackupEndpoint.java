package com.welrenex;

/**
 * Where log records go when the primary endpoint fails: the given url, or the SDK server's /log/backup.
 */
public class BackupEndpoint extends PrimaryEndpoint {

	public BackupEndpoint(String url) {
		super(url);
	}

	@Override
	public String path() {
		return "/log/backup";
	}
}
