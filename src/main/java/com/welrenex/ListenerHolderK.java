package com.welrenex;

/**
 * Wraps the tracker as an AdHandle with no added behavior.
 */
public class ListenerHolderK implements AdHandle {

	public final AdStartTracker tracker;

	public ListenerHolderK(AdStartTracker aa) {
		tracker=aa;
	}

}
