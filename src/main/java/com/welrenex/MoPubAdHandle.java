package com.welrenex;

/**
 * Handle that only holds its provider and adds no behavior.
 */
public class MoPubAdHandle implements AdHandle {

	public final MoPubAdProvider delegate;

	public MoPubAdHandle(MoPubAdProvider m) {
		this.delegate = m;
	}

}
