package com.welrenex;

/**
 * Where log records go first: the given url, or the SDK server's /log when it is empty.
 */
public class PrimaryEndpoint {

	public final String url;

	public PrimaryEndpoint(String url) {
		this.url = url.isEmpty() ? RemoteApi.url(path()) : url;
	}

	public String path() {
		return "/log";
	}
}
