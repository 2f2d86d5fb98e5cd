/*
 * Holds a MobfoxAdProvider so it can be passed around as an AdHandle.
 */
package com.welrenex;

public class MobfoxWrapper implements AdHandle {

	public final MobfoxAdProvider target;
	
	public MobfoxWrapper(MobfoxAdProvider target) {
		this.target = target;
	}

}
