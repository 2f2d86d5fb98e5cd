package com.welrenex;

/**
 * The device as a source of the server's requests.
 */
public class DeviceConfigSource {

	public final AdClientManager manager;
	public final DeviceInfo device;

	public DeviceConfigSource(AdClientManager manager, DeviceInfo device) {
		this.manager = manager;
		this.device = device;
	}
}
