/*
 * Abstract EventListener2 base that keeps the string parameter map given at construction and
 * returns it from getParams.
 */
package com.welrenex;

import java.util.Map;

public abstract class AbstractParamsAd implements EventListener2 {
	public final Map<String, String> params;

	public AbstractParamsAd(final Map<String, String> params) {
		super();
		this.params = params;
	}

	public Map<String, String> getParams() {
		return params;
	}
}
