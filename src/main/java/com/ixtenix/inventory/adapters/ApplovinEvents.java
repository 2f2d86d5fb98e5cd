/*
 * Translates AppLovin load, display, click and reward callbacks into the adapter's event methods.
 * It remembers the last received ad so a later show can use it, and tracks whether the current
 * showing earned a reward.
 */
package com.ixtenix.inventory.adapters;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

import java.util.Map;

/** Passes an AppLovin ad's events to its adapter, and keeps the ad that was loaded. */
class ApplovinEvents implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener, AppLovinAdRewardListener {

    private final BaseAdapter adapter;
    /**
     * Package-visible so the interstitial adapter can read the ad before showing it and clear it
     * afterwards.
     */
    AppLovinAd ad;
    private boolean rewarded;

    ApplovinEvents(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        this.ad = ad;
        adapter.onAdLoadSuccess();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Every load failure becomes NO_FILL, and the SDK's error code is dropped.
        adapter.onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        // Reset on each display, so a reward from an earlier showing cannot carry into this one's
        // close.
        rewarded = false;
        adapter.onAdShowSuccess();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        adapter.onAdClosed(rewarded);
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        adapter.onAdClicked();
    }

    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        // Only recorded here; adHidden reports it through onAdClosed when the ad closes.
        rewarded = true;
    }
}
