/*
 * Loads Ad Manager interstitials. The shared request builder also serves AdxBannerAdapter: it
 * applies the adapter's interest-based ads choice through AdxManager and marks emulator requests
 * as test requests in test mode.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.ixtenix.inventory.interfaces.O7AdType;

public class AdxNonRewardedAdapter extends NetworkFullpageAdapter {

    private PublisherInterstitialAd ad;

    public AdxNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    /** An Ad Manager request with the adapter's interest-based ads setting. */
    static PublisherAdRequest request(BaseAdapter adapter) {
        // setIBA fills these extras (for example "npa" set to "1" for non-personalised ads), and
        // they then travel with the request as AdMobExtras.
        Bundle extras = new Bundle();
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        AdxManager.setIBA(adapter, builder, extras, adapter.getCoppaDynamic());
        builder.addNetworkExtras(new AdMobExtras(extras));
        // Adds the emulator as a test device when the adapter is in test mode.
        if (adapter.isTestMode()) AdxManager.addTestDeviceId(builder);
        return builder.build();
    }

    @Override
    public void fetch(Activity activity) {
        // Each fetch makes a new interstitial and replaces the previous one.
        ad = new PublisherInterstitialAd(activity);
        ad.setAdUnitId(getPlacementId());
        ad.setAdListener(new AdmobListener(this));
        ad.loadAd(request(this));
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
