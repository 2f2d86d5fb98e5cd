/*
 * Passes an AppLovin native ad's impression on to that ad's onStart callback, together with the
 * placement.
 */
package com.welrenex;

import com.welrenex.android.context.module.applovin.AppLovinRefreshedNativeAd;

/**
 * Records an impression only after it happened; start and dismissal do nothing.
 */
public class ApplovinImpressionListener implements AdContent {

    public ApplovinImpressionListener(AppLovinRefreshedNativeAd owner) {

        this.owner = owner;
    }

    public final AppLovinRefreshedNativeAd owner;

    @Override
    public void onImpression(AdPlacement instance) {

        AppLovinRefreshedNativeAd.logger.debug("post impresssion applovin");
        // The impression event, not onStart, triggers the ad's onStart callback.
        owner.onStart.call(instance);
    }

    @Override
    public void onStart(AdPlacement instance) {

    }

    @Override
    public void onDismissed(AdPlacement instance) {

    }
}
