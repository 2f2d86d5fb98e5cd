/*
 * Holds one ad click as final fields set once by the constructor and read through getters. The key
 * goes only to the SerializableValue superclass, so this class keeps no copy of it.
 */
package com.welrenex;

/**
 * A click on an ad, to be logged: the source, ad type, request, click time and the trigger.
 */
public class ClickJob extends SerializableValue {
	public static final long serialVersionUID = 1L;

	public final AdConfig2 adSpec;
	public final int adTypeId;
	public final int requestId;
	public final long clickTime;
	/**
	 * The id of the event that set off the click, kept apart from requestId.
	 */
	public final int triggeringEventId;
	public final String limit;
	public final int attempts;

	public ClickJob(AdConfig2 adSpec, int adTypeId, int requestId, long clickTime, int triggeringEventId, String limit,
			int attempts, String key) {
		// Java requires the superclass constructor to run first, so the key is passed on before
		// any field here is set.
		super(key);
		this.adSpec = adSpec;
		this.adTypeId = adTypeId;
		this.requestId = requestId;
		this.clickTime = clickTime;
		this.triggeringEventId = triggeringEventId;
		this.limit = limit;
		this.attempts = attempts;
	}

	public AdConfig2 getAdSpec() {
		return adSpec;
	}

	public int getAdTypeId() {
		return adTypeId;
	}

	public int getRequestId() {
		return requestId;
	}

	public long getClickTime() {
		return clickTime;
	}

	public int getTriggeringEventId() {
		return triggeringEventId;
	}

	public String getLimit() {
		return limit;
	}

	public int getAttempts() {
		return attempts;
	}
}
