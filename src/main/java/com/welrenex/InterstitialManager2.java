/*
 * Keeps at most one Mintegral full-screen ad together with the current activity. load creates the
 * ad once and loads it against the activity held at that moment, which may still be null. onResume
 * records the new activity and loads an existing ad against it again, onPause forgets the
 * activity, and destroy drops the ad so the next load builds a new one. Every method locks this
 * object, so the ad and activity fields change together.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

/**
 * Holds at most one Mintegral full-screen ad and the activity it loads in; it loads once both
 * exist.
 */
public class InterstitialManager2 {

	public final Context context;
	public final String appKey;
	public final String appId;
	public final String adUnitId;
	public final boolean video;
	public final boolean rewarded;
	public Activity activity;
	public MintegralAd ad;

	public InterstitialManager2(Context context, String appKey, String appId, String adUnitId, boolean video, boolean rewarded) {
		this.context = context;
		this.appKey = appKey;
		this.appId = appId;
		this.adUnitId = adUnitId;
		this.video = video;
		this.rewarded = rewarded;
	}

	public synchronized void load() {
		if (ad == null) {
			// A rewarded ad is always built as video: video=false, rewarded=true passes true and
			// true.
			ad = new MintegralAd(adUnitId, video || rewarded, rewarded);
			ad.load(activity);
		}
	}

	public synchronized void onResume(Activity activity) {
		this.activity = activity;
		if (ad != null) {
			ad.load(activity);
		}
	}

	public synchronized void onPause() {
		activity = null;
	}

	public synchronized void destroy() {
		ad = null;
	}

	public synchronized MintegralAd getInterstitial() {
		return ad;
	}

	/**
	 * False after destroy, and false until the ad's own loaded flag is set.
	 */
	public synchronized boolean isReady() {
		return ad != null && ad.loaded;
	}

	public synchronized boolean isShown() {
		return ad != null && ad.shown;
	}
}
