/*
 * Turns each step of a placement's load into one debug line carrying the wall-clock time in ms,
 * the placement id and the group id. Every caller shares the one static instance. Each public
 * method only words its step, adding the slot and, for the two param steps, the params map's
 * toString, then passes it to report. Nothing is stored between calls, so steps may be reported in
 * any order or more than once.
 */
package com.welrenex;

import java.util.Map;

/**
 * Reports the steps of a placement's load (groups, slots and their requests) to the log.
 */
public final class LoadEvents {

	public static final Logger2 log = LoggerFactory.getLogger(LoadEvents.class);
	public static final LoadEvents instance = new LoadEvents();

	public static LoadEvents getInstance() {
		return instance;
	}

	public void groupStarted(String placementId, String groupId) {
		report(placementId, groupId, "group started");
	}

	public void groupEnded(String placementId, String groupId) {
		report(placementId, groupId, "group ended");
	}

	public void slotStarted(String placementId, String groupId, String slot) {
		report(placementId, groupId, "slot started " + slot);
	}

	public void slotEnded(String placementId, String groupId, String slot) {
		report(placementId, groupId, "slot ended " + slot);
	}

	public void slotParamsBeforeRequest(String placementId, String groupId, String slot, Map<String, String> params) {
		report(placementId, groupId, "slot params before request " + slot + " " + params);
	}

	public void slotRequestStarted(String placementId, String groupId, String slot) {
		report(placementId, groupId, "slot request started " + slot);
	}

	public void slotRequestEnded(String placementId, String groupId, String slot) {
		report(placementId, groupId, "slot request ended " + slot);
	}

	public void slotParamsAfterRequest(String placementId, String groupId, String slot, Map<String, String> params) {
		report(placementId, groupId, "slot params after request " + slot + " " + params);
	}

	private void report(String placementId, String groupId, String step) {
		// Example: placement "p1", group "g2" and step "group started" at 1000 ms log "1000
		// placement p1 group g2: group started".
		log.debug(System.currentTimeMillis() + " placement " + placementId + " group " + groupId + ": " + step);
	}
}
