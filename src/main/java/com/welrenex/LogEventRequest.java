package com.welrenex;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One upload of log events to the SDK's server: the session, the placement key, the SDK's pi and cv,
 * the device and the events.
 */
public class LogEventRequest {

	/** A named value of an event. */
	public static class LogParam {
		public final String name;
		public final String value;

		public LogParam(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}

	/** One event: its params, id, UTC time, type, and two more values that its builder chooses. */
	public static class LogEvent {
		public final List<LogParam> params;
		public final int id;
		public final String time;
		public final int type;
		public final String name;
		public final int value;

		public LogEvent(List<LogParam> params, int id, String time, int type, String name, int value) {
			this.params = params;
			this.id = id;
			this.time = time;
			this.type = type;
			this.name = name;
			this.value = value;
		}

		public JsonObjectWrapper toJson() {
			JsonArrayWrapper list = new JsonArrayWrapper();
			for (LogParam p : params) {
				list.put(new JsonObjectWrapper().put("name", p.name).put("value", p.value));
			}
			return new JsonObjectWrapper().put("params", list).put("id", id).put("time", time).put("type", type)
					.put("name", name).put("value", value);
		}

		@Override
		public String toString() {
			return toJson().toString();
		}
	}

	public final String sessionId;
	public final List<LogEvent> events;
	public final String key;
	public final int pi;
	public final String cv;
	public final String deviceId;
	public final String version;

	public LogEventRequest(String sessionId, List<LogEvent> events, String key, int pi, String cv, String deviceId,
			String version) {
		this.sessionId = sessionId;
		this.events = events;
		this.key = key;
		this.pi = pi;
		this.cv = cv;
		this.deviceId = deviceId;
		this.version = version;
	}

	/** A time in ms as the UTC yyyy-MM-ddTHH:mm:ssZ of the events. */
	public static String time(long millis) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date(millis));
	}

	/** The request as the JSON the server takes. */
	public String serialize() {
		JsonArrayWrapper list = new JsonArrayWrapper();
		for (LogEvent e : events) {
			list.put(e.toJson());
		}
		return new JsonObjectWrapper().put("sessionId", sessionId).put("key", key).put("pi", pi).put("cv", cv)
				.put("deviceId", deviceId).put("version", version).put("events", list).toString();
	}
}
