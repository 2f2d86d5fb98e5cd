package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Holds at most one Smaato interstitial (a SmaatoAdWrapper) and the activity it loads against.
 * SmaatoAdListener marks a ready ad as showing and a failed one as ready.
 */
public class InterstitialWrapper {

	public final Context context;
	public final String adId;
	public final String adTag;
	public final boolean video;
	public final Map<String, String> params;
	public Activity activity;
	public SmaatoAdWrapper loader;

	/**
	 * Hears a shown interstitial's click, start, result and dismissal.
	 */
	public interface AdListener2 {

		void adClicked();

		void adDismissed();

		void onAdFinished();

		void onAdFinishedWithResult(boolean wasSuccessful);
	}

	public InterstitialWrapper(Context context, String adId, String adTag, boolean video, Map<String, String> params) {
		this.context = context;
		this.adId = adId;
		this.adTag = adTag;
		this.video = video;
		this.params = params;
	}

	public synchronized void onResume(Activity activity) {
		this.activity = activity;
		if (loader != null) {
			loader.loadAd(activity);
		}
	}

	public synchronized void clearActivity() {
		activity = null;
		if (loader != null) {
			loader.loadAd(null);
		}
	}

	public synchronized void createLoader() {
		if (loader == null) {
			loader = new SmaatoAdWrapper(context, adId, adTag, video, params);
			if (activity != null) {
				loader.loadAd(activity);
			}
		}
	}

	public synchronized void destroyLoader() {
		loader = null;
	}

	public synchronized SmaatoAdWrapper getLoader() {
		return loader;
	}

	public synchronized boolean isLoaded() {
		return loader != null && loader.isShowing();
	}

	public synchronized boolean isShowing() {
		return loader != null && loader.isReady();
	}

	/**
	 * Shows the loaded interstitial and drops it, so the next createLoader builds a fresh one.
	 */
	public void onDestroyActivity(Activity activity) {
		SmaatoAdWrapper shown = getLoader();
		if (shown != null) {
			shown.showAd(activity);
			destroyLoader();
		}
	}
}
