package com.welrenex;

/**
 * What the SDK asks its server for a placement's config: the key, the SDK's pi and cv, the revision
 * and tag of the config it holds, and the request mode.
 */
public class ConfigRequest {

	public final String key;
	public final int pi;
	public final String cv;
	public final String revision;
	public final String mode;
	public final String tag;

	public ConfigRequest(String key, int pi, String cv, String revision, String mode, String tag) {
		this.key = key;
		this.pi = pi;
		this.cv = cv;
		this.revision = revision;
		this.mode = mode;
		this.tag = tag;
	}

	public String serialize() {
		return new JsonObjectWrapper().put("key", key).put("pi", pi).put("cv", cv).put("revision", revision)
				.put("mode", mode).put("tag", tag).toString();
	}
}
