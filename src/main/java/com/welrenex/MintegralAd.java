/*
 * Holds one Mintegral unit's full-screen ad and the three handlers the loader may set. load posts
 * a MintegralAdLoader to the main looper once per instance. The handler listeners then set loaded,
 * shown and finished, which are volatile so other threads see those writes. show acts only once
 * loaded is set; it picks the reward handler first, then the interstitial video handler, then the
 * plain one. Events go to listener, which stays a no-op until setListener replaces it. The static
 * accessors let the listener classes read and write these fields.
 */
package com.welrenex;

import android.app.Activity;
import android.os.Looper;

import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;

/**
 * One Mintegral full-screen ad of a unit: a rewarded video, an interstitial video (preload) or a
 * plain interstitial. The handler listeners set its flags; shown also ends a failed load.
 */
public class MintegralAd {

	public static final Logger2 log = LoggerFactory.getLogger(MintegralAd.class);

	public final String placementId;
	public final boolean preloadEnabled;
	public final boolean rewardEnabled;
	public MTGInterstitialHandler interstitialHandler;
	public MTGInterstitialVideoHandler interstitialVideoHandler;
	public MTGRewardVideoHandler rewardVideoHandler;
	/**
	 * Starts as a no-op, so callbacks that arrive before setListener still have a target.
	 */
	public InterstitialAdSession.AdSessionCallback listener = new NoOpInterstitialListener(this);
	/**
	 * Guarded by the synchronized load and never reset, so an instance starts at most one load,
	 * and a later call does nothing even after a failure.
	 */
	public boolean requested;
	public volatile boolean loaded;
	public volatile boolean shown;
	public volatile boolean finished;

	public MintegralAd(String placementId, boolean preloadEnabled, boolean rewardEnabled) {
		this.placementId = placementId;
		this.preloadEnabled = preloadEnabled;
		this.rewardEnabled = rewardEnabled;
	}

	/**
	 * Starts the load once, on the main looper, when there is an activity.
	 */
	public synchronized void load(Activity activity) {
		// A null activity leaves requested unset, so a later call with an activity can still start
		// the load.
		if (activity != null && !requested) {
			requested = true;
			new SafeHandler2(Looper.getMainLooper()).post(new MintegralAdLoader(this, activity));
		}
	}

	/**
	 * Shows the loaded ad on the main looper; a rewarded video is shown once its handler is ready.
	 */
	public void show(Activity activity) {
		if (!loaded) {
			return;
		}
		// Set before the post, so it is already true before the ad is actually on screen.
		shown = true;
		SafeHandler2 handler = new SafeHandler2(Looper.getMainLooper());
		// A reward video goes through ShowWhenReadyRunnable, which gets a started stopwatch and
		// the same handler; other ads are shown directly.
		if (rewardVideoHandler != null) {
			Stopwatch stopwatch = new Stopwatch();
			stopwatch.start();
			handler.post(new ShowWhenReadyRunnable(this, stopwatch, handler));
		} else {
			handler.post(new ShowRunnable());
		}
	}

	public void setListener(InterstitialAdSession.AdSessionCallback listener) {
		this.listener = listener;
	}

	/** Shows the loaded interstitial or interstitial video. */
	class ShowRunnable implements Runnable {
		@Override
		public void run() {
			if (interstitialVideoHandler != null) {
				interstitialVideoHandler.show();
			} else {
				interstitialHandler.show();
			}
		}
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static String getPlacementId(MintegralAd ad) {
		return ad.placementId;
	}

	public static boolean isPreloadEnabled(MintegralAd ad) {
		return ad.preloadEnabled;
	}

	public static boolean isRewardEnabled(MintegralAd ad) {
		return ad.rewardEnabled;
	}

	public static InterstitialAdSession.AdSessionCallback getListener(MintegralAd ad) {
		return ad.listener;
	}

	public static MTGInterstitialHandler getInterstitialHandler(MintegralAd ad) {
		return ad.interstitialHandler;
	}

	public static void setInterstitialHandler(MintegralAd ad, MTGInterstitialHandler handler) {
		ad.interstitialHandler = handler;
	}

	public static MTGInterstitialVideoHandler getInterstitialVideoHandler(MintegralAd ad) {
		return ad.interstitialVideoHandler;
	}

	public static void setInterstitialVideoHandler(MintegralAd ad, MTGInterstitialVideoHandler handler) {
		ad.interstitialVideoHandler = handler;
	}

	public static MTGRewardVideoHandler getRewardVideoHandler(MintegralAd ad) {
		return ad.rewardVideoHandler;
	}

	public static void setRewardVideoHandler(MintegralAd ad, MTGRewardVideoHandler handler) {
		ad.rewardVideoHandler = handler;
	}

	public static void setLoaded(MintegralAd ad, boolean loaded) {
		ad.loaded = loaded;
	}

	public static void setShown(MintegralAd ad, boolean shown) {
		ad.shown = shown;
	}

	public static void setFinished(MintegralAd ad, boolean finished) {
		ad.finished = finished;
	}
}
