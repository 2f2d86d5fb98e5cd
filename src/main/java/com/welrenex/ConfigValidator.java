package com.welrenex;

import java.util.Map;

/**
 * Checks a network config's parsed params before the network is asked for an ad.
 */
public class ConfigValidator {

	/**
	 * A config is usable only when its params string held at least one key=value pair.
	 */
	public static boolean isValid(Map<String, String> params) {
		return params != null && !params.isEmpty();
	}
}
