/*
 * AdHandle with no behavior of its own; it only holds the adapter given.
 */
package com.welrenex;

public class UnsupportedSpecAd implements AdHandle {

	public final MintegralAdapter context;

    public UnsupportedSpecAd(MintegralAdapter contextToWrap) {
		context = contextToWrap;
		
	}

	
	
}
