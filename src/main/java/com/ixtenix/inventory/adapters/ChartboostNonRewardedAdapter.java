/*
 * Runs one Chartboost location per adapter over the SDK's single static delegate. setup registers
 * the adapter in a static map under its location's name, starts the SDK and installs the delegate.
 * fetch and show then cache or display a rewarded video or an interstitial under that name,
 * depending on the ad type. The delegate finds the adapter by the location string each callback
 * carries, so setup must run before a fetch, and each location name maps to at most one adapter,
 * the last one set up.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chartboost interstitials (and, for the rewarded type, rewarded videos) under the entry's own location. Chartboost has one delegate, which
 * passes each location's events to the adapter that uses it.
 */
public class ChartboostNonRewardedAdapter extends NetworkFullpageAdapter {

    /**
     * Keyed by ChartboostCustomLocation name. A ConcurrentHashMap, so puts from setup and lookups
     * from SDK callbacks need no outside locking.
     */
    private static final Map<String, ChartboostNonRewardedAdapter> adapters = new ConcurrentHashMap<>();

    private final ChartboostCustomLocation location;
    /**
     * Set by the delegate when a rewarded video completes, read when it is dismissed, and cleared
     * at each show.
     */
    private boolean rewarded;

    public ChartboostNonRewardedAdapter(Context context, String providerName, O7AdType adType, ChartboostCustomLocation location) {
        super(context, providerName, adType);
        this.location = location;
    }

    @Override
    public void setup(Activity activity) {
        super.setup(activity);
        adapters.put(location.name(), this);
        // Runs on every adapter's setup, passing that adapter's app id and placement id to the
        // SDK's start call.
        Chartboost.startWithAppId(activity, getAppId(), getPlacementId());
        // Every adapter installs the same static delegate, so repeated setups still leave one
        // delegate serving all locations.
        Chartboost.setDelegate(DELEGATE);
    }

    @Override
    public void fetch(Activity activity) {
        // The ad type, not the class, chooses the call, so ChartboostRewardedAdapter and this
        // class behave alike for the same type.
        if (getAdType() == O7AdType.REWARDED) {
            Chartboost.cacheRewardedVideo(location.name());
        } else {
            Chartboost.cacheInterstitial(location.name());
        }
    }

    @Override
    public void show(Activity activity) {
        // Cleared so only a completion from this showing counts at dismissal.
        rewarded = false;
        if (getAdType() == O7AdType.REWARDED) {
            Chartboost.showRewardedVideo(location.name());
        } else {
            Chartboost.showInterstitial(location.name());
        }
    }

    private static final ChartboostDelegate DELEGATE = new ChartboostDelegate() {
        @Override
        public void didCacheInterstitial(String location) {
            adapters.get(location).onAdLoadSuccess();
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            adapters.get(location).onAdLoadFailed(O7LoadStatus.NO_FILL);
        }

        @Override
        public void didDisplayInterstitial(String location) {
            adapters.get(location).onAdShowSuccess();
        }

        @Override
        public void didClickInterstitial(String location) {
            adapters.get(location).onAdClicked();
        }

        @Override
        public void didDismissInterstitial(String location) {
            // Interstitial dismissals never carry a reward.
            adapters.get(location).onAdClosed(false);
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            // The rewarded-video callbacks reuse the interstitial handlers, so both kinds report
            // the same load, show and click events.
            didCacheInterstitial(location);
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            didFailToLoadInterstitial(location, error);
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            didDisplayInterstitial(location);
        }

        @Override
        public void didClickRewardedVideo(String location) {
            didClickInterstitial(location);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            // Only marks the reward; didDismissRewardedVideo reports it.
            adapters.get(location).rewarded = true;
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            // Reports whether this showing completed. For example, a video dismissed before
            // didCompleteRewardedVideo closes with false.
            adapters.get(location).onAdClosed(adapters.get(location).rewarded);
        }
    };
}
