/*
 * Holds at most one rewarded ad handler for a fixed ad unit, space, placement, params and spec,
 * and binds it to whichever activity is attached. createAd builds a handler only when none exists,
 * and loads it if an activity is attached. attach loads an existing handler into the new activity,
 * and clearActivity reloads it with null. detach shows the handler in the given activity and then
 * drops it, so the next createAd builds a fresh one.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.android.configuration.AdSpec;

import java.util.Map;

public class AdSession2 {

	public static final Logger2 log = LoggerFactory.getLogger(AdSession2.class);


	public interface AdSessionListener {

		public void onAdReady();

		public void onAdResult(boolean success);

		public void adDismissed();

	}

	public final Context context;
	public final String adUnitId;
	public final String adSpace;
	public final String placement;
	public final Map<String, String> params;
	public final AdSpec adSpec;

	public Activity activity;
	public RewardedAdHandler activeAd;

	public AdSession2(Context context, String adUnitId, String adSpace, String placement, Map<String, String> params, AdSpec adSpec) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.adSpace = adSpace;
		this.placement = placement;
		this.params = params;
		this.adSpec = adSpec;
	}

	public synchronized void attach(Activity activity) {
		this.activity = activity;
		if (this.activeAd != null) {
			activeAd.load(activity);
		}
	}

	public synchronized void detach(Activity activity) {
		if (this.activeAd != null) {
			activeAd.show(activity);
			activeAd = null;
		}
	}

	public boolean isAdReady() {
		if (activeAd != null) {
			return activeAd.isLoaded();
		} else {
			return false;
		}
	}

	public RewardedAdHandler getActiveAd() {
		return activeAd;
	}


	/**
	 * Reports the handler's isReady, whereas isAdReady reports isLoaded. Both return false when no
	 * handler exists.
	 */
	public synchronized boolean isAdShowing() {
		if (activeAd != null) {
			return activeAd.isReady();
		} else {
			return false;
		}
	}


	public synchronized void releaseAd() {
		if (activeAd != null) {
			activeAd = null;
		}
	}

	public synchronized void clearActivity() {
		activity = null;
		if (activeAd != null) {
			activeAd.load(null);
		}
	}

	public synchronized void createAd() {
		if (activeAd == null) {
			activeAd = new RewardedAdHandler(context, adUnitId, adSpace, placement, params, adSpec);
			if (activity != null) {
				activeAd.load(activity);
			}
		}
	}


}
