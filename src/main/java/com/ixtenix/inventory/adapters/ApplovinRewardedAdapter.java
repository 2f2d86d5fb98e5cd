/*
 * Shows AppLovin rewarded videos. fetch creates and preloads an incentivized interstitial for the
 * zone, and show plays it only once the SDK reports it ready. One ApplovinEvents relay receives
 * the load, reward, display and click callbacks.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinSdk;
import com.ixtenix.inventory.interfaces.O7AdType;

public class ApplovinRewardedAdapter extends NetworkFullpageAdapter {

    private AppLovinIncentivizedInterstitial ad;
    private ApplovinEvents events;

    public ApplovinRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        events = new ApplovinEvents(this);
        ad = AppLovinIncentivizedInterstitial.create(getPlacementId(), AppLovinSdk.getInstance(activity));
        ad.preload(events);
    }

    @Override
    public void show(Activity activity) {
        if (ad == null || !ad.isAdReadyToDisplay()) {
            onAdShowFail();
            return;
        }
        // The relay is passed as the reward, display and click listener; the null slot leaves
        // video playback callbacks unhandled.
        ad.show(activity, events, null, events, events);
    }
}
