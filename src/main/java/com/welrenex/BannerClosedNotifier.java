/*
 * Runnable that forwards a banner-closed event to the Google mediation listener, passing it the
 * adapter held by the events listener.
 */
package com.welrenex;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.welrenex.ads.mediation.adapter.MediationBannerEventsListener;

public class BannerClosedNotifier implements Runnable {
    public final MediationBannerEventsListener adapterListener;
    public final MediationBannerListener googleListener;

    public BannerClosedNotifier(MediationBannerEventsListener adapterListener, MediationBannerListener googleListener) {
        this.adapterListener = adapterListener;
        this.googleListener = googleListener;
    }

    @Override
    public void run() {
        try {
            // A null Google listener is skipped. Any Throwable from the callback is written to the
            // Android log rather than passed up to the running thread.
            if (googleListener != null) {
                googleListener.onAdClosed(adapterListener.adapter);
            }
        } catch (Throwable t) {
            Log.e("ERROR:", "failed", t);
        }
    }
}
