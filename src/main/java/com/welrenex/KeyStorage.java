package com.welrenex;

/**
 * The store of the SDK's keys, under its name.
 */
public class KeyStorage {

	public final String name;

	public KeyStorage(String name) {
		this.name = name;
	}
}
