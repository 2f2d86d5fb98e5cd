// Stands in for the AdColony SDK's entry point: a zone's interstitial fills once the SDK is configured with an app id, answering on the main looper.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {

	static Activity activity;
	static String appId;
	static AdColonyRewardListener rewardListener;

	public static boolean configure(Activity activity, String appId, String... zoneIds) {
		return configure(activity, null, appId, zoneIds);
	}

	public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
		AdColony.activity = activity;
		AdColony.appId = appId;
		return appId != null && !appId.isEmpty();
	}

	public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (appId == null || appId.isEmpty() || zoneId == null || zoneId.isEmpty()) {
					listener.onRequestNotFilled(new AdColonyZone(zoneId));
				} else {
					listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
				}
			}
		});
		return true;
	}

	public static boolean setRewardListener(AdColonyRewardListener listener) {
		rewardListener = listener;
		return true;
	}
}
