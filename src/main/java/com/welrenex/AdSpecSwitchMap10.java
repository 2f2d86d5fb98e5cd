/*
 * Maps each AdSpec constant's ordinal to a switch case number, from 1 for NATIVE to 8 for
 * STATIC_BANNER. Code branching on an AdSpec can switch on the array entry instead of on the enum
 * itself.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

// Case indices for switches over AdSpec.
public class AdSpecSwitchMap10 {
	/**
	 * Sized from AdSpec.values() when the class loads. Any constant not assigned below keeps 0,
	 * which matches none of the numbered cases.
	 */
	public static final int[] $SwitchMap$com$welrenex$android$configuration$AdSpec = new int[AdSpec.values().length];

	static {
		// Each assignment has its own try, so a constant missing from the AdSpec on the classpath
		// raises NoSuchFieldError for that entry only, and the rest still get filled in.
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.NATIVE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.REWARDED_VIDEO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.REWARDED_VIDEO_TABLET.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.VIDEO.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.VIDEO_TABLET.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.STATIC_INTERSTITIAL.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.STATIC_MREC.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.STATIC_BANNER.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
	}
}
