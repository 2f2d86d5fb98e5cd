package com.welrenex;

import java.util.Map;

/**
 * Checks a network config's parsed params before a provider uses them.
 */
public class ConfigValidator {

	/**
	 * A config is usable when it has params.
	 */
	public static boolean isValid(Map<String, String> params) {
		return params != null && !params.isEmpty();
	}

	public static boolean validate(Map<String, String> params) {
		return isValid(params);
	}
}
