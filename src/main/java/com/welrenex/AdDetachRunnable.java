/*
 * Runnable holding an interstitial ad and its manager; running it calls the ad's onDetached hook,
 * so the detach can be handed to whatever thread or executor runs it.
 */
package com.welrenex;

import com.welrenex.android.WelreNexInterstitialAd;
import com.welrenex.android.WelreNexInterstitialAdManager;

public class AdDetachRunnable implements Runnable {

	public final WelreNexInterstitialAdManager manager;
	public final WelreNexInterstitialAd ad;
	
	
	public AdDetachRunnable(WelreNexInterstitialAdManager manager, WelreNexInterstitialAd ad) {
        super();
        this.manager = manager;
        this.ad = ad;
    }


    @Override
    public void run() {
            ad.onDetached();
    }

}
