/*
 * Each fetch builds a new banner view for the placement, wraps it in a holder that is handed out
 * as the view, and starts the load, with events sent through WelreNexEvents.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.welrenex.android.WaitToShowViewHolder;
import com.welrenex.android.WelreNexBannerView;

/** The ad SDK's banner; it shows its ad once the manager puts it in the banner container. */
public class WelreNexBannerAdapter extends NetworkBannerAdapter {

    /**
     * Replaced on every fetch; getView returns whichever holder the last fetch made, and null
     * before the first.
     */
    private WaitToShowViewHolder view;

    public WelreNexBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        WelreNexBannerView banner = new WelreNexBannerView(activity, getPlacementId());
        banner.setAdEventsListener(new WelreNexEvents(this));
        view = new WaitToShowViewHolder(activity);
        view.setShowable(banner);
        banner.loadAd();
    }

    @Override
    public View getView() {
        return view;
    }
}
