/*
 * Tracks one partner SDK ad from load to show. load hands the ad a StartAppAdListener. The
 * volatile loaded and failed flags, set through setLoaded and setFailed, are what callers poll.
 * show stores the display listener and posts a StartAppShowChecker with a freshly started
 * stopwatch, so the ad is shown once it has loaded rather than at call time.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.welrenex.sautils.android.publish.adsCommon.saAd;

/**
 * One partner SDK interstitial: its load state, and its display listener once shown.
 */
public class StartAppInterstitialManager {

	public static final Logger2 log = LoggerFactory.getLogger(StartAppInterstitialManager.class);

	public final saAd startAppAd;
	/**
	 * Written through the static setters and read by polling loops, with no shared lock.
	 */
	public volatile boolean loaded;
	public volatile boolean failed;
	/**
	 * Set by show before the check is posted, so the checker can reach it through
	 * getDisplayListener.
	 */
	public AdDisplayListener displayListener;

	public StartAppInterstitialManager(Context context) {
		startAppAd = new saAd(context);
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static boolean isLoaded(StartAppInterstitialManager manager) {
		return manager.loaded;
	}

	public static void setLoaded(StartAppInterstitialManager manager, boolean loaded) {
		manager.loaded = loaded;
	}

	public static void setFailed(StartAppInterstitialManager manager, boolean failed) {
		manager.failed = failed;
	}

	public static AdDisplayListener getDisplayListener(StartAppInterstitialManager manager) {
		return manager.displayListener;
	}

	public static saAd getStartAppAd(StartAppInterstitialManager manager) {
		return manager.startAppAd;
	}

	public void load() {
		startAppAd.loadAd(new StartAppAdListener(this));
	}

	/**
	 * Shows on the main thread once loaded, checking every 100 ms.
	 */
	public void show(Activity activity, AdDisplayListener displayListener) {
		this.displayListener = displayListener;
		Stopwatch timer = new Stopwatch();
		timer.start();
		SafeHandler handler = new SafeHandler();
		handler.post(new StartAppShowChecker(this, timer, activity, handler));
	}
}
