/*
 * Runnable that reports the events listener's current banner to an AdMob custom-event listener as
 * loaded.
 */
package com.welrenex;

import android.util.Log;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.welrenex.ads.mediation.adapter.BannerEventsListener;

public class BannerLoadedRunnable2 implements Runnable {
    public final CustomEventBannerListener adMobListener;
    public final BannerEventsListener eventsListener;

    @Override
    public void run() {
        try {
            // With a null AdMob listener the run does nothing.
            if (this.adMobListener != null) {
                BannerEventsListener.logger.info("admob adapter loaded banner");
                this.adMobListener.onAdLoaded(this.eventsListener.currentBanner);
            }
        } catch (Throwable e) {
            Log.e("ERROR:", "failed", e);
        }
    }

    public BannerLoadedRunnable2(BannerEventsListener bannerEventsListener, CustomEventBannerListener customEventBannerListener) {
        this.eventsListener = bannerEventsListener;
        this.adMobListener = customEventBannerListener;
    }
}
