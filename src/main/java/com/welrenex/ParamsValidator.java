package com.welrenex;

import java.util.Map;

/**
 * Checks a network config's params: a given AD_WIDTH or AD_HEIGHT must be a positive number.
 */
public class ParamsValidator {

	public static boolean isValid(Map<String, String> params) {
		return isPositive(params.get("AD_WIDTH")) && isPositive(params.get("AD_HEIGHT"));
	}

	static boolean isPositive(String value) {
		if (value == null) {
			return true;
		}
		try {
			return Integer.parseInt(value) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
