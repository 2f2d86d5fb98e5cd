/*
 * Runnable that reports a banner to the Google mobile ads mediation listener as opened and then as
 * having left the application. Both calls pass the adapter held by the events listener.
 */
package com.welrenex;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.welrenex.ads.mediation.adapter.MediationBannerEventsListener;

public class BannerOpenedNotifier implements Runnable {
	public final MediationBannerEventsListener eventsListener;
	public final MediationBannerListener bannerListener;
	
	public BannerOpenedNotifier(MediationBannerEventsListener listener, MediationBannerListener bannerListener) {
		eventsListener = listener;
		this.bannerListener = bannerListener;
		
	}

	@Override
	public void run() {
		// Any throwable, including one from a null eventsListener, is logged and swallowed so the
		// running thread carries on.
		try {
			if (bannerListener != null) {
				bannerListener.onAdOpened(eventsListener.adapter);
				bannerListener.onAdLeftApplication(eventsListener.adapter);

			}
		} catch (Throwable e) {
			Log.e("ERROR:", "failed", e);
		}

	};
}
