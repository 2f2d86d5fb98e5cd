/*
 * When run, initialises the SDK with the activity and app key and disables its splash. This
 * happens only while StartAppAdLoader reports the app as not yet visible. Setting that flag makes
 * later runs skip init, and any exception is logged and swallowed.
 */
package com.welrenex;

import android.app.Activity;

import com.welrenex.sautils.android.publish.adsCommon.saAd;
import com.welrenex.sautils.android.publish.adsCommon.saSDK;

public class SaSdkInitTask implements Runnable {

	public final StartAppAdLoader owner;
	public final String appKey;
	public final Activity activity;

	public SaSdkInitTask(StartAppAdLoader owner, Activity activity, String appKey) {
		this.owner = owner;
		this.activity = activity;
		this.appKey = appKey;
	}

	@Override
	public void run() {

		try {
			if (!StartAppAdLoader.isAppVisible()) {
				saSDK.init(activity, appKey);
				saAd.disableSplash();
				StartAppAdLoader.setAppVisible(true);
			}
		} catch (Exception e) {
			StartAppAdLoader.getLogger().error("ERRRO", e);
		}

	}

}
