/*
 * Keeps a record's fields as given and turns them, together with a user id supplied at send time,
 * into one flat JSON object.
 */
package com.welrenex;

/**
 * One diagnostic record for the SDK's log endpoint.
 */
public class LogRecord {

	public final String sessionId;
	public final String key;
	public final int pi;
	public final String cv;
	public final String eventId;
	public final String name;
	public final int level;
	public final String message;
	public final String version;

	public LogRecord(String sessionId, String key, int pi, String cv, String eventId, String name, int level,
			String message, String version) {
		this.sessionId = sessionId;
		this.key = key;
		this.pi = pi;
		this.cv = cv;
		this.eventId = eventId;
		this.name = name;
		this.level = level;
		this.message = message;
		this.version = version;
	}

	/**
	 * The user id comes in as an argument and not as a field, so each call writes whatever id the
	 * caller holds at that moment under userId, beside the record's nine fields.
	 */
	public String serialize(String userId) {
		return new JsonObjectWrapper().put("sessionId", sessionId).put("key", key).put("pi", pi).put("cv", cv)
				.put("eventId", eventId).put("name", name).put("level", level).put("message", message)
				.put("version", version).put("userId", userId).toString();
	}
}
