/*
 * Loads a Facebook native ad and, on load, turns it into a TextView holding the ad's title,
 * registered for interaction. getView stays null until the first load succeeds; errors, clicks and
 * impressions still go through the FacebookEvents handlers.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.ixtenix.inventory.interfaces.O7AdType;

/** A Facebook native ad, shown as its title. */
public class FacebookNativeAdapter extends NetworkBannerAdapter {

    private TextView view;

    public FacebookNativeAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(final Activity activity) {
        final NativeAd ad = new NativeAd(activity, getPlacementId());
        // The relay is subclassed only so the view can be built when the ad loads.
        ad.setAdListener(new FacebookEvents(this) {
            @Override
            public void onAdLoaded(Ad loaded) {
                view = new TextView(activity);
                view.setText(ad.getAdTitle());
                ad.registerViewForInteraction(view);
                // Called after the view is set and registered, so the view exists before the
                // loaded event is posted.
                super.onAdLoaded(loaded);
            }
        });
        ad.loadAd();
    }

    @Override
    public View getView() {
        return view;
    }
}
