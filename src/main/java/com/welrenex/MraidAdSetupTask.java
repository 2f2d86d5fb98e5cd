package com.welrenex;

import android.os.Looper;

import com.iab.omid.library.iqzone.adsession.AdEvents;
import com.iab.omid.library.iqzone.adsession.AdSession;
import com.iab.omid.library.iqzone.adsession.AdSessionConfiguration;
import com.iab.omid.library.iqzone.adsession.AdSessionContext;
import com.iab.omid.library.iqzone.adsession.Owner;

/**
 * Queued when an MRAID ad is built: with OMSDK_ENABLED and a script, starts the Open Measurement
 * session of the ad's web view on the main thread, and records an impression made on load.
 */
public class MraidAdSetupTask implements Runnable {
	public final MraidAd ad;

	public MraidAdSetupTask(MraidAd ad) {
		this.ad = ad;
	}

	@Override
	public void run() {
		if (!MraidAd.isOmEnabled(ad)) {
			return;
		}
		if (Looper.myLooper() != Looper.getMainLooper()) {
			MraidAd.getDeviceInfo(ad).getHandler().post(this);
			return;
		}
		try {
			AdSessionContext context = AdSessionContext.createHtmlAdSessionContext(
					MraidAd.getDeviceInfo(ad).getOmSdkProvider().getPartner(), MraidAd.getWebView(ad), "");
			AdSession session = MraidAd.setOmSession(ad, AdSession.createAdSession(
					AdSessionConfiguration.createAdSessionConfiguration(Owner.NATIVE, null, false), context));
			session.registerAdView(MraidAd.getWebView(ad));
			session.start();
			// With IMPRESSIONS_ON_LOAD the impression came before this session existed, so it is
			// recorded now that the session has started.
			if ("true".equalsIgnoreCase(ad.getConfig().get("IMPRESSIONS_ON_LOAD"))) {
				AdEvents.createAdEvents(session).impressionOccurred();
			}
		} catch (RuntimeException e) {
			MraidAd.getLog().error("ERROR", e);
		}
	}
}
