/*
 * Implements AdHandle by holding the MobfoxAdProvider it was built with.
 */
package com.welrenex;

public class MobfoxAdCallback implements AdHandle {

	public final MobfoxAdProvider provider;
	
	public MobfoxAdCallback(MobfoxAdProvider provider) {
		super();
		this.provider = provider;
	}

	
	
}
