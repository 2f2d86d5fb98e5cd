/*
 * Maps Facebook interstitial and rewarded-video callbacks onto the adapter's event methods. A
 * logged impression counts as the show, and a reward flag is kept between video completion and
 * close.
 */
package com.ixtenix.inventory.adapters;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAdListener;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

/** Passes a Facebook ad's events to its adapter. */
class FacebookEvents implements InterstitialAdListener, RewardedVideoAdListener {

    private static final String TAG = Logger.createTag(FacebookEvents.class);

    private final BaseAdapter adapter;
    private boolean rewarded;

    FacebookEvents(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Every error becomes a NO_FILL load failure; the message is only logged at debug level.
        Logger.debug(TAG, "%s: %s", adapter, error.getErrorMessage());
        adapter.onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adapter.onAdLoadSuccess();
    }

    @Override
    public void onAdClicked(Ad ad) {
        adapter.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The logged impression, not onInterstitialDisplayed, is what reports the ad as shown.
        adapter.onAdShowSuccess();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial closes never carry a reward.
        adapter.onAdClosed(false);
    }

    @Override
    public void onRewardedVideoCompleted() {
        rewarded = true;
    }

    @Override
    public void onRewardedVideoClosed() {
        adapter.onAdClosed(rewarded);
        // Reset after reporting, so a later video on the same relay starts unrewarded.
        rewarded = false;
    }
}
