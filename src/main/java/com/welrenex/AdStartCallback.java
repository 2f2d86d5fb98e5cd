package com.welrenex;

/**
 * Holds the tracker only; this class declares no methods of its own.
 */
public class AdStartCallback implements AdHandle {

	public final AdStartTracker tracker;
	
	public AdStartCallback(AdStartTracker trckr) {
		this.tracker = trckr;
	}
	
}
