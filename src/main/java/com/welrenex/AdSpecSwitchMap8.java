/*
 * Maps each AdSpec ordinal to a small case number: 1 for VIDEO, 2 for STATIC_INTERSTITIAL and 3
 * for STATIC_BANNER. Every other constant stays 0. Each assignment catches NoSuchFieldError, so a
 * missing constant leaves its slot at 0 instead of failing class initialisation.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

public class AdSpecSwitchMap8 {

	public static final int[] $SwitchMap$com$welrenex$android$configuration$AdSpec = new int[AdSpec.values().length];

	static {
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.VIDEO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.STATIC_INTERSTITIAL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$welrenex$android$configuration$AdSpec[AdSpec.STATIC_BANNER.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
