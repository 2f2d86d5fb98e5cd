/*
 * Holds an ad host frame with id LayoutIds.AD_HOST and a dispatcher for its placement, with itself
 * as the dispatcher's listener. It therefore hears each event first, hands it on to the app's
 * listener when one is set, and adds the banner's own handling. A loaded ad is shown at once when
 * the view is in a window; otherwise it waits for a later showIfLoaded. After an impression, while
 * refreshing is on and the interval is positive, a refresh task is submitted to the engine's
 * executor; destroy clears the flag, cancels that task and cancels the dispatcher.
 */
package com.welrenex.android;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.welrenex.AdEventDispatcher;
import com.welrenex.AdPlacement;
import com.welrenex.BannerRefreshTask2;
import com.welrenex.LayoutIds;
import com.welrenex.PresentAdRunnable;
import com.welrenex.engine.AdEngineImpl;
import com.welrenex.engine.loader.LoadedAd;

import java.util.concurrent.Future;

/**
 * A placement's banner: shows each loaded ad while it is in a window, and after an impression
 * loads the next one when the shown ad's refresh interval has passed.
 */
public class WelreNexBannerView extends FrameLayout implements AdEventsListener {

	public final AdEventDispatcher dispatcher;
	public volatile AdEventsListener listener;
	/**
	 * Starts true; destroy sets it false so that later impressions submit no new refresh.
	 */
	public volatile boolean refreshing = true;
	/**
	 * Copied from the shown ad's termination type in showIfLoaded; it stays 0 until then, and 0 or
	 * less means no refresh.
	 */
	public volatile int refreshInterval;
	/**
	 * Only the latest submitted task is kept, so that is the one destroy cancels.
	 */
	public Future<?> refreshTask;

	public WelreNexBannerView(Context context, String placementKey) {
		super(context);
		FrameLayout host = new FrameLayout(context);
		host.setId(LayoutIds.AD_HOST);
		addView(host, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dispatcher = new AdEventDispatcher(AdEngineImpl.getInstance(context), placementKey, AdPlacement.BANNER, this);
		// Only an Activity context is passed on; any other context gives the dispatcher null.
		dispatcher.attach(context instanceof Activity ? (Activity) context : null, this);
	}

	public void setAdEventsListener(AdEventsListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		dispatcher.engine.load(dispatcher);
	}

	public void showIfLoaded() {
		LoadedAd ad = dispatcher.getLoadedAd();
		if (ad != null) {
			// The interval is stored before presenting, so the impression that follows uses this
			// ad's value.
			refreshInterval = ad.getTerminationType().getRefreshInterval();
			// The presentation is posted to the view's message queue rather than run on the
			// calling thread.
			post(new PresentAdRunnable(this, ad));
		}
	}

	/** Stops the refresh and the pending load. */
	public void destroy() {
		refreshing = false;
		if (refreshTask != null) {
			// cancel(true) may interrupt the task if it is already running.
			refreshTask.cancel(true);
		}
		dispatcher.cancel();
	}

	public static Context getEngineContext(WelreNexBannerView view) {
		return view.getContext();
	}

	public static int getRefreshInterval(WelreNexBannerView view) {
		return view.refreshInterval;
	}

	public static boolean isRefreshing(WelreNexBannerView view) {
		return view.refreshing;
	}

	public static void refresh(WelreNexBannerView view) {
		view.loadAd();
	}

	@Override
	public void adLoaded() {
		if (listener != null) {
			listener.adLoaded();
		}
		// When the view is not attached, the ad stays with the dispatcher until showIfLoaded is
		// called.
		if (isAttachedToWindow()) {
			showIfLoaded();
		}
	}

	@Override
	public void adFailedToLoad() {
		if (listener != null) {
			listener.adFailedToLoad();
		}
	}

	@Override
	public void adImpression() {
		if (listener != null) {
			listener.adImpression();
		}
		// With refreshing true and an interval of 30, a BannerRefreshTask2 is submitted; with 0,
		// or after destroy, nothing is submitted.
		if (refreshing && refreshInterval > 0) {
			refreshTask = dispatcher.engine.executor.submit(new BannerRefreshTask2(this));
		}
	}

	@Override
	public void adClicked() {
		if (listener != null) {
			listener.adClicked();
		}
	}

	@Override
	public void adDismissed() {
		if (listener != null) {
			listener.adDismissed();
		}
	}

	@Override
	public void videoStarted() {
		if (listener != null) {
			listener.videoStarted();
		}
	}

	@Override
	public void videoCompleted(boolean skipped) {
		if (listener != null) {
			listener.videoCompleted(skipped);
		}
	}
}
