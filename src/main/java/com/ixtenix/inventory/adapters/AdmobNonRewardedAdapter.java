/*
 * Loads a Google Mobile Ads interstitial for the placement id and shows it only once the SDK
 * reports it loaded.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixtenix.inventory.interfaces.O7AdType;

public class AdmobNonRewardedAdapter extends NetworkFullpageAdapter {

    private InterstitialAd ad;

    public AdmobNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        // Each fetch makes a new interstitial and replaces the previous one.
        ad = new InterstitialAd(activity);
        ad.setAdUnitId(getPlacementId());
        ad.setAdListener(new AdmobListener(this));
        ad.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void show(Activity activity) {
        if (ad != null && ad.isLoaded()) {
            ad.show();
        } else {
            // Reaches Waterfall's onShowFailed, which resumes the app and reports that the show
            // failed.
            onAdShowFail();
        }
    }
}
