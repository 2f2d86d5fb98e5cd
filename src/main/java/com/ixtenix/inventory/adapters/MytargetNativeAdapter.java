/*
 * Wraps a myTarget native ad as a plain text view. fetch starts loading the grid's slot, and
 * onLoad builds a TextView with the ad's title in the activity kept by fetch, registers it with
 * the ad and reports success.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.my.target.nativeads.NativeAd;

/** A myTarget native ad of the entry's slot (a number), shown as its title. */
public class MytargetNativeAdapter extends NetworkBannerAdapter implements NativeAd.NativeAdListener {

    /**
     * Kept from fetch because the view is only built once the ad loads.
     */
    private Activity activity;
    private TextView view;

    public MytargetNativeAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        this.activity = activity;
        NativeAd ad = new NativeAd((int) getGridParams().placementNumber(), activity);
        ad.setListener(this);
        ad.load();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onLoad(NativeAd ad) {
        view = new TextView(activity);
        view.setText(ad.getTitle());
        // Registered before success is reported, so the view getView hands out is already tied to
        // the ad.
        ad.registerView(view);
        onAdLoadSuccess();
    }

    @Override
    public void onNoAd(String reason, NativeAd ad) {
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onClick(NativeAd ad) {
        onAdClicked();
    }
}
