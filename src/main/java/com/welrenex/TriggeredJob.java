package com.welrenex;

/**
 * A job the server asked for, to be logged when done: its id, time and the triggering event.
 */
public class TriggeredJob extends SerializableValue {
	public static final long serialVersionUID = 1L;

	public final int name;
	public final long timestamp;
	public final int triggeringEventId;

	public TriggeredJob(int name, long timestamp, int triggeringEventId, String key) {
		super(key);
		this.name = name;
		this.timestamp = timestamp;
		this.triggeringEventId = triggeringEventId;
	}

	public int getName() {
		return name;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getTriggeringEventId() {
		return triggeringEventId;
	}
}
