package com.welrenex.engine;

/**
 * The SDK's core version (cv: the app build's version code) and platform id (pi: the Android API
 * level) sent with requests, and whether it runs the bundled demo ads; the engine sets cv and pi at
 * start.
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
