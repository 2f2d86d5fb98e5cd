/*
 * Loads a banner-size Ad Manager view with the same request that the Ad Manager interstitials use.
 * Events are forwarded through AdmobListener.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ixtenix.inventory.interfaces.O7AdType;

public class AdxBannerAdapter extends NetworkBannerAdapter {

    private PublisherAdView view;

    public AdxBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        view = new PublisherAdView(activity);
        view.setAdUnitId(getPlacementId());
        view.setAdSizes(AdSize.BANNER);
        view.setAdListener(new AdmobListener(this));
        // The request carries the interest-based ads setting and, in test mode, the emulator as a
        // test device.
        view.loadAd(AdxNonRewardedAdapter.request(this));
    }

    @Override
    public View getView() {
        return view;
    }
}
