/*
 * Synchronized holder for one InMobi interstitial manager and the activity it loads against.
 * createAd builds the manager lazily and loads it at once if an activity is set; setActivity and
 * clearActivity pass the new activity, or null, to loadAd on any existing manager. detachActivity
 * shows the ad and drops the manager, so the next createAd builds a fresh one.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

public class InterstitialAdHolder {

    public static final Logger2 log = LoggerFactory.getLogger(InterstitialAdHolder.class);
    public interface InterstitialCallback {

        void onLoaded();

        void onCompleted(boolean replay);

        void adClicked();

        void adDismissed();

    }

    public Activity activity;

    public final Context context;

    public InMobiInterstitialManager ad;

    public final String placementId;

    public final String adUnitId;

    /**
     * While true, createAd creates nothing.
     */
    public boolean destroyed;

    public InterstitialAdHolder(Context cont, String pId, String uId) {
        context = cont;
        placementId = pId;
        adUnitId = uId;
    }

    public synchronized void setActivity(Activity acti) {
        activity = acti;
        if (ad != null) {
            ad.loadAd(activity);
        }
    }

    /**
     * The given activity is used only for showAd and is not stored; dropping the manager means
     * later readiness checks return false until createAd runs again.
     */
    public synchronized void detachActivity(Activity acti) {
        if (ad != null) {
            ad.showAd(acti);
            ad = null;
        }
    }

    /**
     * If no activity is known yet, loading waits until setActivity supplies one.
     */
    public synchronized void createAd() {
        if (ad == null && !destroyed) {
            ad = new InMobiInterstitialManager(context, placementId, adUnitId);
            if (activity != null) {
                ad.loadAd(activity);
            }
        }
    }

    public synchronized InMobiInterstitialManager getAd() {
        return ad;
    }

    public synchronized boolean isReady() {
        if (ad != null) {
            // With no manager the holder reports not ready, and isShowing likewise reports false.
            return ad.isPendingLoaded();
        }
        return false;
    }

    public synchronized boolean isShowing() {
        if (ad != null) {
            return ad.isShown();
        }
        return false;
    }

    public synchronized void clearActivity() {
        activity = null;
        if (ad != null) {
            // The cast picks the Activity overload of loadAd for the null argument.
            ad.loadAd((Activity) null);
        }
    }

    public synchronized void destroyAd() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

}
