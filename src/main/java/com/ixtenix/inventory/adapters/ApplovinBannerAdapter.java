/*
 * Loads an AppLovin banner for the entry's placement zone and exposes it as a view. fetch asks the
 * SDK's ad service for the zone's next ad. The callback builds a banner-sized view, wires its
 * clicks to the same event relay and renders the ad before the success is reported, so getView
 * stays null until the first load succeeds.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.ixtenix.inventory.interfaces.O7AdType;

public class ApplovinBannerAdapter extends NetworkBannerAdapter {

    private AppLovinAdView view;

    public ApplovinBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(final Activity activity) {
        AppLovinSdk.getInstance(activity).getAdService().loadNextAdForZoneId(getPlacementId(), new ApplovinEvents(this) {
            @Override
            public void adReceived(AppLovinAd ad) {
                view = new AppLovinAdView(AppLovinAdSize.BANNER, activity);
                // Here this is the anonymous ApplovinEvents, so taps on the banner reach the
                // adapter's onAdClicked.
                view.getAdViewController().setAdClickListener(this);
                view.renderAd(ad);
                // Called last, so the view already exists when the loaded event is posted to the
                // manager.
                super.adReceived(ad);
            }
        });
    }

    @Override
    public View getView() {
        return view;
    }
}
