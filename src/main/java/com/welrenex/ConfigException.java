package com.welrenex;

/**
 * Checked exception that carries only a message.
 */
public class ConfigException extends Exception {
	public ConfigException(String string) {
		super(string);
	}
}
