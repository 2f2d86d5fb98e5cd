/*
 * Loads ironSource demand-only interstitials per instance id. setup registers one static listener
 * and starts ironSource with the grid's app id, fetch records this adapter under its placement id
 * in a shared map and loads that instance, and show plays it. The listener looks up each
 * callback's instance id in the map and passes the event to that adapter, so fetch must register
 * an adapter before its events arrive.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ironSource (Supersonic) interstitials of the entry's instance. ironSource has one listener,
 * which passes each instance's events to the adapter that uses it.
 */
public class SupersonicNonRewardedAdapter extends NetworkFullpageAdapter {

    /**
     * Shared by every instance of the class; a later fetch for the same instance id replaces the
     * earlier adapter, and entries are never removed.
     */
    private static final Map<String, BaseAdapter> adapters = new ConcurrentHashMap<>();

    public SupersonicNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void setup(Activity activity) {
        super.setup(activity);
        // The listener is static, so each setup sets the same object again.
        IronSource.setISDemandOnlyInterstitialListener(LISTENER);
        IronSource.init(activity, getAppId(), IronSource.AD_UNIT.INTERSTITIAL);
    }

    @Override
    public void fetch(Activity activity) {
        // String.valueOf turns a null placement into the key "null".
        adapters.put(String.valueOf(getPlacementId()), this);
        IronSource.loadISDemandOnlyInterstitial(getPlacementId());
    }

    @Override
    public void show(Activity activity) {
        IronSource.showISDemandOnlyInterstitial(getPlacementId());
    }

    private static final ISDemandOnlyInterstitialListener LISTENER = new ISDemandOnlyInterstitialListener() {
        @Override
        public void onInterstitialAdReady(String instanceId) {
            adapters.get(instanceId).onAdLoadSuccess();
        }

        @Override
        public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
            adapters.get(String.valueOf(instanceId)).onAdLoadFailed(O7LoadStatus.NO_FILL);
        }

        @Override
        public void onInterstitialAdOpened(String instanceId) {
            adapters.get(instanceId).onAdShowSuccess();
        }

        @Override
        public void onInterstitialAdClosed(String instanceId) {
            // Closes never reward.
            adapters.get(instanceId).onAdClosed(false);
        }

        @Override
        public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
            adapters.get(instanceId).onAdShowFail();
        }

        @Override
        public void onInterstitialAdClicked(String instanceId) {
            adapters.get(instanceId).onAdClicked();
        }
    };
}
