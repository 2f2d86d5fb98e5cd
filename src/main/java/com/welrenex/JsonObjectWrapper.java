/*
 * Wraps an org.json JSONObject so that parse, lookup and put failures throw the unchecked
 * WrappedRuntimeException instead of JSONException. Getters that return objects or arrays wrap
 * them again, so callers stay within the wrappers. put and JsonArrayWrapper.put both pass values
 * through unwrap.
 */
package com.welrenex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object whose failures are unchecked WrappedRuntimeExceptions.
 */
public class JsonObjectWrapper {

	public final JSONObject json;

	public JsonObjectWrapper() {
		json = new JSONObject();
	}

	/**
	 * Text that does not parse as a JSON object throws here instead of producing an empty object.
	 */
	public JsonObjectWrapper(String text) {
		try {
			json = new JSONObject(text);
		} catch (JSONException e) {
			throw new WrappedRuntimeException(e);
		}
	}

	public JsonObjectWrapper(JSONObject json) {
		this.json = json;
	}

	/**
	 * The only lookup that never throws; it can be used to check a key before a getter that would.
	 */
	public boolean has(String name) {
		return json.has(name);
	}

	/**
	 * Like the getters below, a missing key or a value of the wrong type throws the wrapped
	 * exception.
	 */
	public String getString(String name) {
		try {
			return json.getString(name);
		} catch (JSONException e) {
			throw new WrappedRuntimeException(e);
		}
	}

	public int getInt(String name) {
		try {
			return json.getInt(name);
		} catch (JSONException e) {
			throw new WrappedRuntimeException(e);
		}
	}

	public long getLong(String name) {
		try {
			return json.getLong(name);
		} catch (JSONException e) {
			throw new WrappedRuntimeException(e);
		}
	}

	public boolean getBoolean(String name) {
		try {
			return json.getBoolean(name);
		} catch (JSONException e) {
			throw new WrappedRuntimeException(e);
		}
	}

	public JsonObjectWrapper getObject(String name) {
		try {
			return new JsonObjectWrapper(json.getJSONObject(name));
		} catch (JSONException e) {
			throw new WrappedRuntimeException(e);
		}
	}

	public JsonArrayWrapper getJsonArray(String name) {
		try {
			return new JsonArrayWrapper(json.getJSONArray(name));
		} catch (JSONException e) {
			throw new WrappedRuntimeException(e);
		}
	}

	/** Puts a value; a wrapper is put as the JSON it wraps. */
	public JsonObjectWrapper put(String name, Object value) {
		try {
			// Returns this so puts can be chained.
			json.put(name, unwrap(value));
			return this;
		} catch (JSONException e) {
			throw new WrappedRuntimeException(e);
		}
	}

	/**
	 * Stores nested wrappers as their raw JSONObject or JSONArray, so toString writes them as
	 * nested JSON. Any other value passes through unchanged.
	 */
	public static Object unwrap(Object value) {
		if (value instanceof JsonObjectWrapper) {
			return ((JsonObjectWrapper) value).json;
		}
		return value instanceof JsonArrayWrapper ? ((JsonArrayWrapper) value).json : value;
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
