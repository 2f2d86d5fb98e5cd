/*
 * Loads a Facebook Audience Network banner 50dp tall for the placement, with FacebookEvents
 * reporting its load result and clicks. Each fetch creates a new AdView that replaces the previous
 * one, and getView returns it as soon as fetch creates it, before the load finishes.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ixtenix.inventory.interfaces.O7AdType;

public class FacebookBannerAdapter extends NetworkBannerAdapter {

    private AdView view;

    public FacebookBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        view = new AdView(activity, getPlacementId(), AdSize.BANNER_HEIGHT_50);
        view.setAdListener(new FacebookEvents(this));
        view.loadAd();
    }

    @Override
    public View getView() {
        return view;
    }
}
