package com.welrenex;

/**
 * Ids of the layouts the SDK builds in code: AD_HOST is the container an ad's view goes into.
 */
public final class LayoutIds {
	public static final int AD_HOST = 0x0a0d0010;

	private LayoutIds() {
	}
}
