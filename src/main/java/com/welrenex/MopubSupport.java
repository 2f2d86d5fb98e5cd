package com.welrenex;

/**
 * Whether the MoPub SDK is starting: set when a provider starts it, cleared when it has started.
 */
public class MopubSupport {

	public static volatile boolean mopubInitializing;

	public static void setMopubInitializing(boolean initializing) {
		mopubInitializing = initializing;
	}

	public static boolean isMopubInitializing() {
		return mopubInitializing;
	}
}
