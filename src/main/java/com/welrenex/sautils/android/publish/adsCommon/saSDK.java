package com.welrenex.sautils.android.publish.adsCommon;

import android.app.Activity;

/**
 * The partner SDK's start: it serves ads once initialised with an app id.
 */
public class saSDK {

	static volatile String appId;

	public static void init(Activity activity, String appId) {
		saSDK.appId = appId;
	}

	public static boolean hasAppId() {
		return appId != null && !appId.isEmpty();
	}
}
