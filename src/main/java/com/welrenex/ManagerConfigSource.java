package com.welrenex;

/**
 * The client manager as a source of the server's requests.
 */
public class ManagerConfigSource {

	public final AdClientManager manager;

	public ManagerConfigSource(AdClientManager manager) {
		this.manager = manager;
	}
}
