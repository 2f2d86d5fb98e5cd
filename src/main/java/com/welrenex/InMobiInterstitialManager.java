/*
 * Keeps the state of one interstitial placement and moves loading and showing onto the main
 * thread. loadAd posts an InMobiLoader when an activity is given and no interstitial is held yet.
 * showAd posts a show runnable, plus a second runnable 1500 ms later, only once a pending
 * interstitial exists. Static getter and setter pairs, each setter returning the value it stored,
 * let classes that receive the manager read and change its fields.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.InMobiInterstitial;

public class InMobiInterstitialManager {
	
	public static final Logger2 log = LoggerFactory.getLogger(InMobiInterstitialManager .class);
	public  final Context context;
	public final String appId;
	public InMobiInterstitial interstitial;
	public final String placementId;
	/**
	 * Starts as an InMobiDefaultCallback bound to this manager until setListener replaces it.
	 */
	public InMobiInterstitialAdapter.InterstitialCallback listener = new InMobiDefaultCallback(this);
	public Activity activity = null;
	public boolean shown;

	/**
	 * A non-null value is what both isPendingLoaded and showAd treat as an ad ready to show.
	 */
	public InMobiInterstitial pendingInterstitial;

	public static String getPlacementId(InMobiInterstitialManager manager) {
		return manager.placementId;
	}

	public static String getAppId(InMobiInterstitialManager manager) {
		return manager.appId;
	}

	public static InMobiInterstitial getInterstitial(InMobiInterstitialManager manager) {
		return manager.interstitial;
	}

	public static InMobiInterstitial getPendingInterstitial(InMobiInterstitialManager manager) {
		return manager.pendingInterstitial;
	}

	public static InMobiInterstitialAdapter.InterstitialCallback getListener(InMobiInterstitialManager manager) {
		return manager.listener;
	}

	public static Activity getActivity(InMobiInterstitialManager manager) {
		return manager.activity;
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static InMobiInterstitial setPendingInterstitial(InMobiInterstitialManager manager, InMobiInterstitial pendingInterstitial) {
		manager.pendingInterstitial = pendingInterstitial;
		return pendingInterstitial;
	}

	public static InMobiInterstitial setInterstitial(InMobiInterstitialManager manager, InMobiInterstitial interstitial) {
		manager.interstitial = interstitial;
		return interstitial;
	}

	public static boolean setShown(InMobiInterstitialManager manager, boolean shown) {
		manager.shown = shown;
		return shown;
	}

	public static Activity setActivity(InMobiInterstitialManager manager, Activity activity) {
		manager.activity = activity;
		return activity;
	}
	
	public void showAd(Activity activity) {
		// Does nothing while pendingInterstitial is null; the given activity is stored on the
		// manager before any runnable is posted.
		if (pendingInterstitial != null) {
			log.debug("Showing ad 3");
			this.activity = activity;
			Handler handler = new SafeHandler2(Looper.getMainLooper());
			handler.post(new InMobiShowRunnable(this));
			
			// The post-show runnable goes on the same main-thread handler and runs 1500 ms after
			// being queued, so it follows the show runnable.
			handler.postDelayed(new InMobiPostShowRunnable(this), 1500);
		}
	}

	public InMobiInterstitialManager(final Context context,  final String placementId, String appId) {
		this.context = context;
		this.appId = appId;
		this.placementId = placementId;
	}

	public void destroy() {
		cleanup();
		
	}

	public final void cleanup(){
	}

	public void loadAd(final Activity activity) {
		Handler handler = new SafeHandler2(Looper.getMainLooper());
		// Once interstitial is set, further loadAd calls post nothing, and a null activity is
		// ignored in the same way.
		if (activity != null  && interstitial == null ) {
			handler.post(new InMobiLoader(this, activity));
		}
	}

	public void setListener(final InMobiInterstitialAdapter.InterstitialCallback listener) {
		this.listener = listener;
	}

	
	public boolean isPendingLoaded() {
		return pendingInterstitial != null;
	}

	public boolean isShown() {
		return shown;
	}
	
}
