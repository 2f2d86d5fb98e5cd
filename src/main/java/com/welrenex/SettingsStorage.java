package com.welrenex;

/**
 * The store of the SDK's settings, under its name.
 */
public class SettingsStorage {

	public final String name;

	public SettingsStorage(String name) {
		this.name = name;
	}
}
