package com.welrenex;

/**
 * One placement's pending load: its id, the key of the current request, and how it starts.
 */
public interface AdSlot {

	String getPlacementId();

	String getRequestKey();

	void start();
}
