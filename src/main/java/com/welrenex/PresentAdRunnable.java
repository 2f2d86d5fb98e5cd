/*
 * Runnable that looks up the AdEngineImpl instance for the banner view's engine context when run,
 * and passes the stored LoadedAd to its presentIfLoaded.
 */
package com.welrenex;

import com.welrenex.android.WelreNexBannerView;
import com.welrenex.engine.AdEngineImpl;
import com.welrenex.engine.loader.LoadedAd;

public class PresentAdRunnable implements Runnable {
	public final WelreNexBannerView view;
	public final LoadedAd ad;
	
	@Override
	public void run() {
		AdEngineImpl.getInstance(WelreNexBannerView.getEngineContext(view)).presentIfLoaded(ad);
	}

	@SuppressWarnings("javadoc")
	public PresentAdRunnable(final WelreNexBannerView welreNexBannerView, final LoadedAd ad) {
		view = welreNexBannerView;
		this.ad = ad;
	}
}
