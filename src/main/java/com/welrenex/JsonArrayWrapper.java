package com.welrenex;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array whose failures are unchecked WrappedRuntimeExceptions.
 */
public class JsonArrayWrapper {

	public final JSONArray json;

	public JsonArrayWrapper() {
		json = new JSONArray();
	}

	public JsonArrayWrapper(JSONArray json) {
		this.json = json;
	}

	public int length() {
		return json.length();
	}

	public int getInt(int index) {
		try {
			return json.getInt(index);
		} catch (JSONException e) {
			throw new WrappedRuntimeException(e);
		}
	}

	public JsonObjectWrapper getJsonObject(int index) {
		try {
			return new JsonObjectWrapper(json.getJSONObject(index));
		} catch (JSONException e) {
			throw new WrappedRuntimeException(e);
		}
	}

	/** Appends a value; a wrapper is appended as the JSON it wraps. */
	public JsonArrayWrapper put(Object value) {
		json.put(JsonObjectWrapper.unwrap(value));
		return this;
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
