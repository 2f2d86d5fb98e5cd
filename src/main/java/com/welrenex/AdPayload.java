package com.welrenex;

/**
 * When and how an ad of a placement was launched: time, sequence number, launch type and placement.
 */
public class AdPayload {

	public final long time;
	public final int sequence;
	public final int launchType;
	public final String placementId;

	public AdPayload(long time, int sequence, int launchType, String placementId) {
		this.time = time;
		this.sequence = sequence;
		this.launchType = launchType;
		this.placementId = placementId;
	}

	public long getTime() {
		return time;
	}

	public int getSequence() {
		return sequence;
	}

	public int getLaunchType() {
		return launchType;
	}

	public String getPlacementId() {
		return placementId;
	}
}
