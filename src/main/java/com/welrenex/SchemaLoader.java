package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Loads Highlander schemas. A schema name is the URL of a JSON object that maps AdSpec names to
 * requests: {"STATIC_BANNER": {"url": ..., "method": ..., "body": ..., "headers": {..},
 * "defaults": {..}, "params": {..}, "renderType": 4, "redirect": false, "id": 1, "priority": 1}}.
 * "defaults" give way to the slot's params, "params" override them.
 */
public class SchemaLoader {

	public static SchemaCache create(DeviceInfo env) {
		return new SchemaCache();
	}

	public static Map<AdSpec, SizeProvider> parse(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		Map<AdSpec, SizeProvider> schema = new HashMap<AdSpec, SizeProvider>();
		for (Iterator<String> it = root.keys(); it.hasNext();) {
			String spec = it.next();
			JSONObject o = root.getJSONObject(spec);
			AdRequestTemplate template = new AdRequestTemplate(o.optString("url", ""), o.optString("method", "GET"),
					o.optString("body", ""), toMap(o.optJSONObject("headers")), toMap(o.optJSONObject("defaults")),
					o.optInt("renderType", 4), o.optBoolean("redirect"));
			schema.put(AdSpec.valueOf(spec),
					new PendingAdRequest(o.optInt("id"), o.optInt("priority"), template, toMap(o.optJSONObject("params"))));
		}
		return schema;
	}

	public static Map<String, String> toMap(JSONObject o) {
		Map<String, String> map = new HashMap<String, String>();
		if (o != null) {
			for (Iterator<String> it = o.keys(); it.hasNext();) {
				String key = it.next();
				map.put(key, o.optString(key));
			}
		}
		return map;
	}

	/**
	 * Keeps each schema once it has loaded, until cleared.
	 */
	public static class SchemaCache {
		public final Map<String, Map<AdSpec, SizeProvider>> schemas = new HashMap<String, Map<AdSpec, SizeProvider>>();

		public synchronized Map<AdSpec, SizeProvider> get(String name) throws EncodingException {
			Map<AdSpec, SizeProvider> schema = schemas.get(name);
			if (schema == null) {
				try {
					Map<String, String> headers = new HashMap<String, String>();
					headers.put("Connection", "close");
					schema = parse(HttpClient2.get(new URL(name), headers));
				} catch (Exception e) {
					throw new EncodingException("schema " + name, e);
				}
				schemas.put(name, schema);
			}
			return schema;
		}

		public synchronized void clear() {
			schemas.clear();
		}
	}
}
