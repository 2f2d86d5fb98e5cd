package com.welrenex.sautils.common.util;

/**
 * Helpers of the partner SDK.
 */
public class CommonUtils {

	/**
	 * A layout rule or gravity that follows the text direction. Start and end values exist from API
	 * 17, below this app's minimum, so the value is used as given.
	 */
	public static int getRtlCompatValue(int value) {
		return value;
	}
}
