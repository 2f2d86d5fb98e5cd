/*
 * Carries timings for one request, its groups and each group's slots, and hands them to a writer
 * task on an Executor. report wraps the reporter and a RequestTimings into a TimingsWriter and
 * passes it to the sink. RequestTimings maps Integer keys to GroupTimings, and each GroupTimings
 * maps slot names to SlotTimings. All four timing types share the start and end fields of Timings.
 */
package com.welrenex.timings;

import com.welrenex.Logger2;
import com.welrenex.LoggerFactory;
import com.welrenex.TimingsWriter;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Reports a request's timings, with its groups' and slots', by writing them (TimingsWriter) on
 * the timing sink; without a sink nothing is written.
 */
public class ReflectedTimingsReporter {
	/**
	 * A single logger, shared by all reporters and exposed through getLogger.
	 */
	public static final Logger2 logger = LoggerFactory.getLogger(ReflectedTimingsReporter.class);

	/**
	 * May be null. In that case report drops every timing.
	 */
	public final Executor timingSink;

	public ReflectedTimingsReporter(Executor timingSink) {
		this.timingSink = timingSink;
	}

	public static Logger2 getLogger() {
		return logger;
	}

	/**
	 * Static accessor that reads a given reporter's sink, which may be null.
	 */
	public static Executor getTimingSink(ReflectedTimingsReporter reporter) {
		return reporter.timingSink;
	}

	/**
	 * The write runs whenever and on whatever thread the executor chooses. Unless the executor
	 * runs tasks inline, report returns before anything is written.
	 */
	public void report(RequestTimings timings) {
		if (timingSink != null) {
			timingSink.execute(new TimingsWriter(this, timings));
		}
	}

	/** Start and end, in UTC milliseconds. */
	public static class Timings {
		public final long startTime;
		public final long endTime;

		public Timings(long startTime, long endTime) {
			this.startTime = startTime;
			this.endTime = endTime;
		}

		public long getStartTime() {
			return startTime;
		}

		public long getEndTime() {
			return endTime;
		}
	}

	public static class RequestTimings extends Timings {
		/**
		 * Groups are keyed by Integer. Each group also carries its own groupId field, so the key
		 * and the id are two separate values.
		 */
		public final Map<Integer, GroupTimings> groups;

		public RequestTimings(long startTime, long endTime, Map<Integer, GroupTimings> groups) {
			super(startTime, endTime);
			this.groups = groups;
		}

		public Map<Integer, GroupTimings> getGroups() {
			return groups;
		}
	}

	public static class GroupTimings extends Timings {
		public final int groupId;
		public final Map<String, SlotTimings> slots;

		public GroupTimings(int groupId, long startTime, long endTime, Map<String, SlotTimings> slots) {
			super(startTime, endTime);
			this.groupId = groupId;
			this.slots = slots;
		}

		public int getGroupId() {
			return groupId;
		}

		public Map<String, SlotTimings> getSlots() {
			return slots;
		}
	}

	/** A slot's load, and the time its request spent on the wire. */
	public static class SlotTimings extends Timings {
		public final String slotName;
		/**
		 * Wire start and end sit inside the slot's own start and end. For example, a slot from
		 * 1000 to 1400 with wire times 1100 and 1300 spent 200 of its 400 ms on the wire.
		 */
		public final long wireStart;
		public final long wireEnd;

		public SlotTimings(String slotName, long startTime, long endTime, long wireStart, long wireEnd) {
			super(startTime, endTime);
			this.slotName = slotName;
			this.wireStart = wireStart;
			this.wireEnd = wireEnd;
		}

		public String getSlotName() {
			return slotName;
		}

		public long getWireStart() {
			return wireStart;
		}

		public long getWireEnd() {
			return wireEnd;
		}
	}
}
