/*
 * Tracks one placement that may be backed by a PresageInterstitial or a PresageOptinVideo, and
 * posts loading and showing onto the main thread. loadAd posts a PresageLoader only while neither
 * ad object exists. isAdReady combines the loaded and shown flags with the ad's own isLoaded, and
 * showAd posts a show runnable for whichever ad is set. Static getters and setters, each setter
 * returning its value, expose the fields to classes that receive the manager.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.optinvideo.PresageOptinVideo;

public class OguryInterstitialManager {
	
	public static final Logger2 log = LoggerFactory.getLogger(OguryInterstitialManager .class);
	
	public final boolean testMode;
	public final Context context;
	public final String appId;
	public PresageInterstitial interstitial;
	public PresageOptinVideo optinVideo;

	
	public final String placementId;
	/**
	 * The default DismissCallback is an OguryDefaultCallback bound to this manager until
	 * setListener replaces it.
	 */
	public AdDisplay.DismissCallback listener = new OguryDefaultCallback(this);
	public boolean shown;
	public boolean loaded;

	public static boolean isTestMode(OguryInterstitialManager manager) {
		return manager.testMode;
	}

	public static String getAppId(OguryInterstitialManager manager) {
		return manager.appId;
	}

	public static PresageOptinVideo getOptinVideo(OguryInterstitialManager manager) {
		return manager.optinVideo;
	}

	public static AdDisplay.DismissCallback getListener(OguryInterstitialManager manager) {
		return manager.listener;
	}

	public static PresageInterstitial getInterstitial(OguryInterstitialManager manager) {
		return manager.interstitial;
	}

	public static PresageOptinVideo setOptinVideo(OguryInterstitialManager manager, PresageOptinVideo optinVideo) {
		manager.optinVideo = optinVideo;
		return optinVideo;
	}

	public static boolean setLoaded(OguryInterstitialManager manager, boolean loaded) {
		manager.loaded = loaded;
		return loaded;
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static boolean setShown(OguryInterstitialManager manager, boolean shown) {
		manager.shown = shown;
		return shown;
	}

	public static PresageInterstitial setInterstitial(OguryInterstitialManager manager, PresageInterstitial interstitial) {
		manager.interstitial = interstitial;
		return interstitial;
	}
	
	public void destroy() {
		cleanup();
		
	}

	public OguryInterstitialManager(final Context context,  final String placementId, String appId,boolean testMode) {
		this.testMode = testMode;
		this.context = context;
		this.appId = appId;
		this.placementId = placementId;
	}

	/**
	 * The shown flag overrides everything else: once it is true, the answer is false. Otherwise
	 * the interstitial is checked before the opt-in video, and both checks need loaded to be true.
	 * For example, with shown false, interstitial null, optinVideo set and loaded true, the result
	 * is optinVideo.isLoaded().
	 */
	public boolean isAdReady() {	
		if (shown == true) {
			return false;
		}
		if (interstitial != null && loaded) {
			return interstitial.isLoaded();
		}
		if (optinVideo != null && loaded) {
			return optinVideo.isLoaded();
		}
		return false;
	}

	public void showAd(Activity activity) {
		// When both ad objects are set, only the interstitial is shown.
		if (interstitial != null) {
			log.debug("Showing ogury");
			new SafeHandler2(Looper.getMainLooper()).post(new OguryInterstitialShowRunnable(this));
		} else if (optinVideo != null) {
			log.debug("Showing ogury video");
			new SafeHandler2(Looper.getMainLooper()).post(new OguryVideoShowRunnable(this));
		}
	}

	public final void cleanup(){
	}

	public void loadAd(final Activity activity) {
		Handler handler = new SafeHandler2(Looper.getMainLooper());
		// Once either ad object exists, loadAd posts nothing, and a null activity is ignored in
		// the same way.
		if (activity != null  && interstitial == null && optinVideo == null ) {
			handler.post(new PresageLoader(this, activity));
		}
	}

	public void setListener(final AdDisplay.DismissCallback listener) {
		this.listener = listener;
	}

	
	public boolean isShown() {
		return shown;
	}
	
}
