package com.welrenex;

/**
 * One log record as the log endpoints take it: its fields joined by '|'.
 */
public class LogRecord {
	public final String text;

	public LogRecord(String sessionId, String userId, int pi, String cv, String level, String type, int version,
			String body, String format) {
		text = DateFormats.join(new Object[] {sessionId, userId, pi, cv, level, type, version, body, format}, "|");
	}

	@Override
	public String toString() {
		return text;
	}
}
