/*
 * AdHandle that only keeps a reference to its MobfoxAdProvider.
 */
package com.welrenex;

public class MobfoxAdHandle implements AdHandle {

	public final MobfoxAdProvider target;

	public MobfoxAdHandle(MobfoxAdProvider target) {
		super();
		this.target = target;
	}

}
