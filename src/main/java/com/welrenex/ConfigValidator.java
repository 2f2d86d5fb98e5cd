package com.welrenex;

import java.util.Map;

/**
 * Checks a network's parsed config params before a load: a config without params is not valid.
 */
public class ConfigValidator {

	public static boolean validate(Map<String, String> params) {
		return params != null && !params.isEmpty();
	}

	public static boolean isValid(Map<String, String> params) {
		return validate(params);
	}
}
