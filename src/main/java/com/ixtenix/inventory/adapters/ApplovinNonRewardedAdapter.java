/*
 * Shows AppLovin interstitials. fetch loads the zone's next ad into a fresh ApplovinEvents relay,
 * and show renders that stored ad in an interstitial dialog, with the same relay handling display
 * and click callbacks.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.ixtenix.inventory.interfaces.O7AdType;

public class ApplovinNonRewardedAdapter extends NetworkFullpageAdapter {

    private ApplovinEvents events;

    public ApplovinNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        // A new relay per fetch discards any ad held from an earlier load.
        events = new ApplovinEvents(this);
        AppLovinSdk.getInstance(activity).getAdService().loadNextAdForZoneId(getPlacementId(), events);
    }

    @Override
    public void show(Activity activity) {
        // Either nothing has loaded yet, or the stored ad was already shown.
        if (events == null || events.ad == null) {
            onAdShowFail();
            return;
        }
        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        dialog.setAdDisplayListener(events);
        dialog.setAdClickListener(events);
        dialog.showAndRender(events.ad);
        // Clearing the ad makes a second show without a new fetch fail, instead of replaying the
        // same ad.
        events.ad = null;
    }
}
