package com.welrenex;

/**
 * Checked exception with a message and, where one led to it, a cause.
 */
public class ConfigException extends Exception {
	public ConfigException(String string) {
		super(string);
	}

	public ConfigException(String message, Throwable cause) {
		super(message, cause);
	}
}
