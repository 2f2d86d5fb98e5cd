/*
 * Synchronized holder for one Ogury interstitial manager and the activity it loads against.
 * createAd builds the manager lazily whenever none exists and loads it at once if an activity is
 * set; setActivity and clearActivity pass the new activity, or null, to loadAd on an existing
 * manager. detachActivity shows the ad and drops the manager, so the next createAd makes a fresh
 * one.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

public class VideoAdHolder {

    public static final Logger2 log = LoggerFactory.getLogger(VideoAdHolder.class);
    public interface DismissCallback {

        void onLoaded();

        void onCompleted(boolean replay);

        void adDismissed();

    }

    public Activity activity;

    public final Context context;

    public OguryInterstitialManager ad;

    public final String appId;

    public final String placementId;

    /**
     * Passed unchanged to each new manager that createAd builds.
     */
    public final boolean cacheable;

    public VideoAdHolder(Context cont, String aId, String pId, boolean cachableAd) {
        cacheable = cachableAd;
        context = cont;
        appId = aId;
        placementId = pId;
    }

    public synchronized void setActivity(Activity acti) {
        activity = acti;
        if (ad != null) {
            ad.loadAd(activity);
        }
    }

    /**
     * The activity is only used for showAd and is not stored; after this, isReady and isShowing
     * return false until createAd runs again.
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
        if (ad == null) {
            ad = new OguryInterstitialManager(context, appId, placementId, cacheable);
            if (activity != null) {
                ad.loadAd(activity);
            }
        }
    }

    public synchronized OguryInterstitialManager getAd() {
        return ad;
    }

    public synchronized boolean isReady() {
        if (ad != null) {
            // Readiness comes from the manager's isAdReady; with no manager the holder reports
            // false.
            return ad.isAdReady();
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
            // The cast selects the Activity overload of loadAd for null.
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
