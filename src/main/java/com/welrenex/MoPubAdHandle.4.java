package com.welrenex;

/**
 * Only keeps the provider reference and adds no methods of its own.
 */
public class MoPubAdHandle implements AdHandle {
	public final MoPubAdProvider delegate;
	public MoPubAdHandle(MoPubAdProvider owner) {
		delegate=owner;
	}

}
