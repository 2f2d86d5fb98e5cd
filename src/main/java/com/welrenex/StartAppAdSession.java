/*
 * Wraps one interstitial manager per load. createAd starts a load only when none is held, and
 * isAdAvailable and isLoadFailed let a caller poll it. refresh hands the ad to the manager to
 * show, with this session as display listener, then drops it. A second refresh therefore does
 * nothing until createAd runs again. When the ad is hidden, the listener gets onCompleted(false).
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.sautils.android.publish.adsCommon.Ad;
import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Holds at most one partner SDK interstitial. refresh shows it and drops it; its hiding completes
 * the session for the listener.
 */
public class StartAppAdSession implements AdDisplayListener, LifecycleCallbacks {

	public interface Listener {
		void onCompleted(boolean skipped);
	}

	public final Context context;
	public StartAppInterstitialManager manager;
	/**
	 * Volatile because adHidden reads it without taking the session's lock.
	 */
	public volatile Listener listener;

	public StartAppAdSession(Context context) {
		this.context = context;
	}

	public synchronized void createAd() {
		if (manager == null) {
			manager = new StartAppInterstitialManager(context);
			manager.load();
		}
	}

	public synchronized boolean isAdAvailable() {
		return manager != null && StartAppInterstitialManager.isLoaded(manager);
	}

	public synchronized boolean isLoadFailed() {
		return manager != null && manager.failed;
	}

	public synchronized void refresh(Activity activity) {
		if (manager != null) {
			manager.show(activity, this);
			manager = null;
		}
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public void adDisplayed(Ad ad) {
		StartAppInterstitialManager.getLogger().debug("startapp displayed");
	}

	@Override
	public void adHidden(Ad ad) {
		Listener l = listener;
		if (l != null) {
			l.onCompleted(false);
		}
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
