package com.welrenex;

import java.io.Serializable;

/**
 * A request to refresh the config of one placement key, with the request mode to ask for (null for
 * the default).
 */
public class ConfigTask implements Serializable {
	public static final long serialVersionUID = 1L;

	public final String key;
	public final String requestMode;

	public ConfigTask(String key, String requestMode) {
		this.key = key;
		this.requestMode = requestMode;
	}

	public String getKey() {
		return key;
	}

	public String getRequestMode() {
		return requestMode;
	}
}
