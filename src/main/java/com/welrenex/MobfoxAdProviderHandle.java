/*
 * Wraps one object in a final field so it can travel as an AdHandle.
 */
package com.welrenex;

public class MobfoxAdProviderHandle implements AdHandle {
	public final MobfoxAdProvider wrapped;

	public MobfoxAdProviderHandle(MobfoxAdProvider wrapped) {
		this.wrapped = wrapped;
	}
}
