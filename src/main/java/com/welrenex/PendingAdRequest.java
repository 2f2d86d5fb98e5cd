/*
 * Serializable queued ad request made of an id, a priority, a request template and string
 * parameters.
 */
package com.welrenex;

import java.util.HashMap;
import java.util.Map;

public class PendingAdRequest extends SerializableItem {

	public PendingAdRequest(int id, int priority, AdRequestTemplate adUnit,
			Map<String, String> params) {
		super(id);
		this.priority = priority;
		this.adUnit = adUnit;
		// The parameters are copied here and again in getParams, so neither the caller's map nor a
		// returned map can change the stored one.
		this.params = new HashMap<String, String>(params);
	}

	public static final long serialVersionUID = 6085880557202244195L;
	public int priority;
	public final AdRequestTemplate adUnit;
	public final Map<String, String> params;

	@Override
	public int getWidth() {
		// The width reported to the base class is the priority value.
		return priority;
	}

	public AdRequestTemplate getAdUnit() {
		return adUnit;
	}

	public Map<String, String> getParams() {
		return new HashMap<String, String>(params);
	}
}
