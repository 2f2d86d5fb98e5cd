/*
 * Loads a new Facebook interstitial on each fetch and shows it only once it has loaded;
 * FacebookEvents reports the rest.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.ixtenix.inventory.interfaces.O7AdType;

public class FacebookNonRewardedAdapter extends NetworkFullpageAdapter {

    private InterstitialAd ad;

    public FacebookNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        ad = new InterstitialAd(activity, getPlacementId());
        ad.setAdListener(new FacebookEvents(this));
        ad.loadAd();
    }

    @Override
    public void show(Activity activity) {
        // The show fails if nothing was fetched, the ad has not loaded yet, or the SDK's show
        // returns false. On success, the shown and closed events come from FacebookEvents.
        if (ad == null || !ad.isAdLoaded() || !ad.show()) onAdShowFail();
    }
}
