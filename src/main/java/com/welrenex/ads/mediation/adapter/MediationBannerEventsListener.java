/*
 * Forwards the banner view's events to a Google mediation banner listener, each posted on the main
 * looper through a SafeHandler. Load, failure, click and dismissal are forwarded, each of them
 * except the failure through a runnable built with this object and the listener; impressions and
 * video events are ignored. The adapter is kept because the mediation listener's calls take the
 * adapter that raised them.
 */
package com.welrenex.ads.mediation.adapter;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.welrenex.AdMobBannerClickRunnable;
import com.welrenex.BannerClosedNotifier;
import com.welrenex.BannerLoadedNotifier;
import com.welrenex.Logger2;
import com.welrenex.LoggerFactory;
import com.welrenex.SafeHandler;
import com.welrenex.android.AdEventsListener;

/**
 * Tells the mediation's banner listener, on the main thread, what the adapter's banner view hears.
 */
public class MediationBannerEventsListener implements AdEventsListener {
	public static final Logger2 logger = LoggerFactory.getLogger(MediationBannerEventsListener.class);

	/**
	 * Held so that callbacks can name the adapter as the source; the failure call passes it
	 * directly.
	 */
	public final WelreNexAdapter adapter;
	public final MediationBannerListener listener;
	final Handler handler = new SafeHandler(Looper.getMainLooper());

	public MediationBannerEventsListener(WelreNexAdapter adapter, MediationBannerListener listener) {
		this.adapter = adapter;
		this.listener = listener;
	}

	@Override
	public void adLoaded() {
		handler.post(new BannerLoadedNotifier(this, listener));
	}

	@Override
	public void adFailedToLoad() {
		// Any failure is reported as no fill, since the event has no reason to pass on.
		handler.post(() -> listener.onAdFailedToLoad(adapter, AdRequest.ERROR_CODE_NO_FILL));
	}

	@Override
	public void adImpression() {
	}

	@Override
	public void adClicked() {
		handler.post(new AdMobBannerClickRunnable(this, listener));
	}

	@Override
	public void adDismissed() {
		// A dismissal of the banner's ad goes to the mediation listener through
		// BannerClosedNotifier.
		handler.post(new BannerClosedNotifier(this, listener));
	}

	@Override
	public void videoStarted() {
	}

	@Override
	public void videoCompleted(boolean skipped) {
	}
}
