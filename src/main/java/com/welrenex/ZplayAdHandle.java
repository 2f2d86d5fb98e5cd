package com.welrenex;

/**
 * Holds the ZplayAdProvider2 it was created with and adds no behaviour.
 */
public class ZplayAdHandle implements AdHandle{
	public final ZplayAdProvider2 target;

	public ZplayAdHandle(ZplayAdProvider2 zplayManager) {
		target=zplayManager;
	}
}
