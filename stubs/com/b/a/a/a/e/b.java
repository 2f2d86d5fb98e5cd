// Stands in for the obfuscated measurement library's JSON helper.
package com.b.a.a.a.e;

import org.json.JSONException;
import org.json.JSONObject;

public class b {

	public static void a(JSONObject json, String name, Object value) {
		try {
			json.put(name, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
