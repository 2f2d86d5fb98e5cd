package com.welrenex;

import android.content.Context;

import java.util.Map;

/**
 * The AdMob full-screen session AdMobProvider keeps for an interstitial or rewarded spec.
 */
public class BannerSession extends AdMobLoader {

	public BannerSession(Context context, String adUnitId, boolean testMode, Map<String, String> params) {
		super(context, adUnitId, testMode, params);
	}
}
