/*
 * Loads a standard banner-size Google Mobile Ads view for the entry's placement id. Load, click
 * and close events reach the adapter through AdmobListener, and Waterfall attaches the view
 * returned by getView.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixtenix.inventory.interfaces.O7AdType;

public class AdmobBannerAdapter extends NetworkBannerAdapter {

    private AdView view;

    public AdmobBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        // Each fetch makes a new view and replaces the previous one.
        view = new AdView(activity);
        view.setAdUnitId(getPlacementId());
        view.setAdSize(AdSize.BANNER);
        view.setAdListener(new AdmobListener(this));
        view.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View getView() {
        // Null before the first fetch.
        return view;
    }
}
