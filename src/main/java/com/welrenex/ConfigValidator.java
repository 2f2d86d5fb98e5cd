package com.welrenex;

import java.util.Map;

/**
 * Checks a network's parsed config params before a provider uses them.
 */
public class ConfigValidator {

	/**
	 * A config is valid when it has params and none of their keys or values is empty.
	 */
	public static boolean validate(Map<String, String> params) {
		if (params == null || params.isEmpty()) {
			return false;
		}
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (e.getKey() == null || e.getKey().trim().isEmpty() || e.getValue() == null || e.getValue().trim().isEmpty()) {
				return false;
			}
		}
		return true;
	}
}
