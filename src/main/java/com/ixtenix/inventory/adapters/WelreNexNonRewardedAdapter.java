/*
 * Each fetch replaces the interstitial manager for the placement and starts its load; show asks
 * that manager to display.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.welrenex.android.WelreNexInterstitialAdManager;

/** The ad SDK's interstitial. */
public class WelreNexNonRewardedAdapter extends NetworkFullpageAdapter {

    private WelreNexInterstitialAdManager manager;

    public WelreNexNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        manager = new WelreNexInterstitialAdManager(activity, getPlacementId(), new WelreNexEvents(this));
        manager.loadAd();
    }

    @Override
    public void show(Activity activity) {
        // A show before any fetch, or one the manager refuses by returning false, is reported at
        // once as a show failure.
        if (manager == null || !manager.showAd()) {
            onAdShowFail();
        }
    }
}
