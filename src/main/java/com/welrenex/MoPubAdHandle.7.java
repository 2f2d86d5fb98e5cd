package com.welrenex;

/**
 * Holds only its provider and has no behaviour of its own.
 */
public class MoPubAdHandle implements AdHandle{

	public final MoPubAdProvider owner;

	public MoPubAdHandle(MoPubAdProvider provider) {
		owner = provider;
	}

}
