/*
 * Loads a native content ad and builds its view only when the ad arrives. Success is reported from
 * the content-ad callback, while failures come through AdmobListener.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.ixtenix.inventory.interfaces.O7AdType;

/** A Google Mobile Ads native content ad, shown as its headline in the SDK's ad view. */
public class AdmobNativeAdapter extends NetworkBannerAdapter {

    private NativeContentAdView view;

    public AdmobNativeAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(final Activity activity) {
        // The entry's placement id serves as the ad unit id.
        new AdLoader.Builder(activity, getPlacementId()).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                // The view exists only after a load, so getView returns null until then and
                // Waterfall's attach skips the banner.
                view = new NativeContentAdView(activity);
                TextView headline = new TextView(activity);
                headline.setText(ad.getHeadline());
                view.addView(headline);
                // Registers the TextView as the headline asset before setNativeAd binds the ad to
                // the view.
                view.setHeadlineView(headline);
                view.setNativeAd(ad);
                // Reported only after the view is complete, so Waterfall can attach it straight
                // away.
                onAdLoadSuccess();
            }
        }).withAdListener(new AdmobListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View getView() {
        return view;
    }
}
