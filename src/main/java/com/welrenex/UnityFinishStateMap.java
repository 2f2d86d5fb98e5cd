/*
 * Table from UnityAds FinishState ordinal to a case number (ERROR 1, SKIPPED 2, COMPLETED 3); any
 * other state keeps 0.
 */
package com.welrenex;

import com.unity3d.ads.UnityAds;

public class UnityFinishStateMap {

	public static final int[] $SwitchMap$com$unity3d$ads$UnityAds$FinishState = new int[UnityAds.FinishState.values().length];

	static {
		// Each entry is guarded separately, so a constant missing from the SDK at runtime leaves
		// only its own slot at 0.
		try {
			$SwitchMap$com$unity3d$ads$UnityAds$FinishState[UnityAds.FinishState.ERROR.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$unity3d$ads$UnityAds$FinishState[UnityAds.FinishState.SKIPPED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$unity3d$ads$UnityAds$FinishState[UnityAds.FinishState.COMPLETED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
	
}
