/*
 * Implements AdHandle by holding the MintegralAdapter it was built with.
 */
package com.welrenex;

public class AdStartCallback implements AdHandle {

	public final MintegralAdapter tracker;
	
	public AdStartCallback(MintegralAdapter trckr) {
		this.tracker = trckr;
	}
	
}
