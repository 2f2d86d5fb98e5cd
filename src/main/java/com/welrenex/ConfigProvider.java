package com.welrenex;

/**
 * The SDK's server as the client manager reaches it, with the stores and sources it was built
 * from.
 */
public class ConfigProvider extends RemoteApi {

	public final KeyStorage keys;
	public final SettingsStorage settings;
	public final ManagerConfigSource managerSource;
	public final DeviceConfigSource deviceSource;

	public ConfigProvider(KeyStorage keys, SettingsStorage settings, ManagerConfigSource managerSource,
			DeviceConfigSource deviceSource) {
		this.keys = keys;
		this.settings = settings;
		this.managerSource = managerSource;
		this.deviceSource = deviceSource;
	}
}
