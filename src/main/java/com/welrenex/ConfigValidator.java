package com.welrenex;

import java.util.Map;

/**
 * Checks a network config's parsed params before a provider reads its keys.
 */
public final class ConfigValidator {

	private ConfigValidator() {
	}

	/**
	 * False when any key or value is blank, as a "K=" or "=V" entry leaves it.
	 */
	public static boolean validate(Map<String, String> params) {
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (e.getKey().trim().isEmpty() || e.getValue() == null || e.getValue().trim().isEmpty()) {
				return false;
			}
		}
		return true;
	}
}
