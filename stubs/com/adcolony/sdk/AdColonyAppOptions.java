// Stands in for AdColony's app options.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Options set here are only stored and nothing applies them, unlike the SDK, which acts on them.
 */
public class AdColonyAppOptions {

	final Map<String, Boolean> options = new HashMap<String, Boolean>();

	public AdColonyAppOptions setOption(String name, boolean value) {
		options.put(name, value);
		return this;
	}
}
