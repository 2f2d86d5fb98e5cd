package com.welrenex.engine;

/**
 * The SDK's core version (cv) and platform id (pi) sent with requests, and whether it runs the
 * bundled demo ads; the engine sets them at start.
 */
public final class CoreValues {

	public static volatile String cv = "";
	public static volatile int pi;
	public static volatile boolean demoMode;

	private CoreValues() {
	}

	public static String getCV() {
		return cv;
	}

	public static int getPI() {
		return pi;
	}

	public static boolean isDemoMode() {
		return demoMode;
	}
}
