package com.welrenex;

/**
 * Holds the Zplay provider it was created with and adds no behaviour.
 */
public class ZplayAdHandle implements AdHandle{
	public final AdProvider target;

	public ZplayAdHandle(ZplayAdProvider2 zplayManager) {
		target=zplayManager;
	}

	public ZplayAdHandle(final ZplayAdProvider target) {
		this.target = target;
	}
}
