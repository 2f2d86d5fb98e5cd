/*
 * Creates one placement manager on demand from settings captured at construction, and remembers
 * the current Activity so the placement gets onActivityStart whichever of createAd and
 * attachActivity runs first. createAd, isAdShowing, releaseAd and attachActivity synchronize on
 * this holder; isAdReady and getAd read the field without the lock. After releaseAd, the next
 * createAd builds a fresh placement from the same settings.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class AdInstanceHolder {

    private final Context context;
    private final String adUnitId;
    private final String appKey;
    private final boolean tablet;
    private final boolean interstitial;
    private final boolean rewarded;
    private final Map<String, String> params;
    private final boolean autoPlay;

    private TapjoyPlacementManager ad;
    private Activity activity;
    private final static Logger2 logger = LoggerFactory.getLogger(AdInstanceHolder.class);

    public AdInstanceHolder(final Context inContext,
                            final String inAdUnitId,
                            final String inAppKey,
                            final boolean inInterstitial,
                            final Map<String, String> inParams,
                            final boolean inAutoPlay,
                            final boolean inRewarded,
                            final boolean inTablet) {
        tablet = inTablet;
        rewarded = inRewarded;
        interstitial = inInterstitial;
        appKey = inAppKey;
        context = inContext;
        adUnitId = inAdUnitId;
        params = inParams;
        autoPlay = inAutoPlay;
    }

    /**
     * Does nothing if a placement already exists, so repeated calls keep the same instance and do
     * not start it again.
     */
    public synchronized void createAd() {

        if (ad == null) {
            ad = new TapjoyPlacementManager(context, adUnitId, appKey, interstitial, params, autoPlay, rewarded, tablet);
            if (activity != null) {
                ad.onActivityStart(activity);
            }
        }
    }
    
    /**
     * Returns false when no placement has been created yet or after releaseAd.
     */
    public boolean isAdReady() {
    	if (this.ad != null) {
    	return this.ad.isReady();
    	}
    	return false;
    }
    
  
    public TapjoyPlacementManager getAd() {
    	return ad;
    }
   

    /**
     * Reports the placement's isPlacementReady, or false when no placement exists.
     */
    public synchronized boolean isAdShowing() {
        return ad != null ? ad.isPlacementReady() : false;
    }

    /**
     * Only clears the reference; nothing is called on the placement before it is dropped.
     */
    public synchronized void releaseAd() {
        if (ad != null) {
            ad = null;
        }
    }

    /**
     * Stores the activity even when no placement exists yet, so a later createAd can start it. A
     * null activity is stored too, and it is passed to an existing placement as is.
     */
    public synchronized void attachActivity(final Activity inActivity) {
        activity = inActivity;
        if (ad != null) {
            ad.onActivityStart(activity);
        }
    }

    public interface AdCallback {
        void onAdLoaded();

        void onAdResult(boolean loaded);

        void adClicked();

        void adDismissed();
    }
}
