package com.welrenex;

/**
 * Ad handle that only carries its Mobfox provider and adds no behavior.
 */
public class MobfoxAdHandle implements AdHandle {
	public final MobfoxAdProvider delegate;

	public MobfoxAdHandle(MobfoxAdProvider delegate) {
		this.delegate = delegate;
	}
}
