/*
 * Bundles an AdMob AdLoader with the AdRequest it should load, so the load can be queued on an
 * executor or handler and started later by run.
 */
package com.welrenex;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public class AdLoadRunnable3 implements Runnable {

    public AdLoadRunnable3(AdMobProvider owner, AdLoader adLoader, AdRequest request) {

        this.owner = owner;

        this.loader = adLoader;
        this.request = request;
    }

    public final AdMobProvider owner;
    public final AdLoader loader;
    public final AdRequest request;

    @Override
    public void run() {

        loader.loadAd(request);
    }
}
