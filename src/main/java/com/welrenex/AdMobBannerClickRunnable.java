package com.welrenex;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.welrenex.ads.mediation.adapter.MediationBannerEventsListener;

/**
 * The Class AdMobBannerClickRunnable.
 */
public class AdMobBannerClickRunnable implements Runnable {
    
    /** The events listener. */
    public final MediationBannerEventsListener eventsListener;
    
    /** The mediation listener. */
    public final MediationBannerListener mediationListener;
    
    /**
     * Instantiates a new ad mob banner click runnable.
     *
     * @param eventsListener the events listener
     * @param mediationBannerListener the mediation banner listener
     */
    public AdMobBannerClickRunnable(MediationBannerEventsListener eventsListener, MediationBannerListener mediationBannerListener) {
        this.eventsListener = eventsListener;
        this.mediationListener = mediationBannerListener;
    }
    
    /**
     * Run.
     */
    @Override
    public void run() {
        // Reports the click, then leaving the application, in that order and with the events
        // listener's adapter. A null listener makes this a no-op.
        try {
            MediationBannerEventsListener.logger.debug("admob banner clikced " + mediationListener);
            if (mediationListener != null) {
                mediationListener.onAdClicked(eventsListener.adapter);
                mediationListener.onAdLeftApplication(eventsListener.adapter);
            }
        } catch (Throwable t) {
            // Failures are logged so the runnable never throws to its executor.
            Log.e("ERROR:", "failed", t);
        }
    }
}
