package com.welrenex;

/**
 * Holds the provider. Adds no behaviour beyond AdHandle.
 */
public class MoPubAdHandle implements AdHandle {


	public final MoPubAdProvider provider;

	public MoPubAdHandle(MoPubAdProvider provider) {
		this.provider = provider;
	}

}
