package com.ixtenix.inventory.adapters;

import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;

/** Ad Manager rewarded placements: loaded through the Google Mobile Ads rewarded video. */
public class AdxRewardedAdapter extends AdmobRewardedAdapter {

    public AdxRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }
}
