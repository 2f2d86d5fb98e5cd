/*
 * Maps the banner view's events onto a Google custom-event banner listener, posting each call to
 * the main looper through a SafeHandler. Loads, failures and clicks are forwarded; impressions,
 * dismissals and video events are dropped. The adapter sets currentBanner after it starts the
 * load, and the loaded runnable is built with this object.
 */
package com.welrenex.ads.mediation.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.welrenex.BannerLoadedRunnable2;
import com.welrenex.Logger2;
import com.welrenex.LoggerFactory;
import com.welrenex.SafeHandler;
import com.welrenex.android.AdEventsListener;

/**
 * Tells a custom-event banner's listener, on the main thread, what the adapter's banner view hears.
 */
public class BannerEventsListener implements AdEventsListener {
	public static final Logger2 logger = LoggerFactory.getLogger(BannerEventsListener.class);

	public final CustomEventBannerListener listener;
	/**
	 * Assigned by WelreNexAdapter to its banner holder right after loadBanner returns.
	 */
	public volatile View currentBanner;
	final Handler handler = new SafeHandler(Looper.getMainLooper());

	public BannerEventsListener(CustomEventBannerListener listener) {
		this.listener = listener;
	}

	@Override
	public void adLoaded() {
		handler.post(new BannerLoadedRunnable2(this, listener));
	}

	@Override
	public void adFailedToLoad() {
		// Every failure is reported as no fill, because adFailedToLoad carries no reason.
		handler.post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
	}

	@Override
	public void adImpression() {
	}

	@Override
	public void adClicked() {
		// A click becomes a bare onAdClicked call, posted like the other events.
		handler.post(listener::onAdClicked);
	}

	@Override
	public void adDismissed() {
	}

	@Override
	public void videoStarted() {
	}

	@Override
	public void videoCompleted(boolean skipped) {
	}
}
