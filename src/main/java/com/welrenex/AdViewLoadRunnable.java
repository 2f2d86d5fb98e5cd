package com.welrenex;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The Class AdViewLoadRunnable.
 */
public class AdViewLoadRunnable implements Runnable {
    
    /** The ad view. */
    public final AdView adView;
    
    /** The request. */
    public final AdRequest request;
    
    /** The owner. */
    public final AdMobProvider owner;
    
    /**
     * Instantiates a new ad view load runnable.
     *
     * @param owner the owner
     * @param adView the ad view
     * @param request the request
     */
    public AdViewLoadRunnable(AdMobProvider owner, AdView adView, AdRequest request) {
        this.owner = owner;
        this.adView = adView;
        this.request = request;
    }
    
    /**
     * Run.
     */
    @Override
    public void run() {
        // Wraps the load so it can be posted to another thread, such as the main thread. The owner
        // is kept but not used here.
        adView.loadAd(request);
    }
}
