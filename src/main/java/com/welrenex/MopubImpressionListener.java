/*
 * Passes a MoPub native ad's impression on to that ad's onStart callback with the placement, after
 * a debug log.
 */
package com.welrenex;

import com.welrenex.android.context.module.mopub.MoPubRefreshedNativeAd;

/**
 * Records the impression afterwards; start and dismissal are empty.
 */
public class MopubImpressionListener implements AdContent {

    public MopubImpressionListener(MoPubRefreshedNativeAd owner) {

        this.owner = owner;
    }

    public final MoPubRefreshedNativeAd owner;

    @Override
    public void onImpression(AdPlacement instance) {

        MoPubRefreshedNativeAd.logger.debug("post impresssion");
        // The callback fires on the impression; onStart and onDismissed here do nothing.
        owner.onStart.call(instance);
    }

    @Override
    public void onStart(AdPlacement instance) {

    }

    @Override
    public void onDismissed(AdPlacement instance) {

    }
}
