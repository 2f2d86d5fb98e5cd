package com.welrenex;

/**
 * Ad handle that only carries its MoPub provider and adds no behavior.
 */
public class MoPubAdHandle implements AdHandle {
	public final MoPubAdProvider delegate;

	public MoPubAdHandle(MoPubAdProvider delegate) {
		this.delegate = delegate;
	}
}
