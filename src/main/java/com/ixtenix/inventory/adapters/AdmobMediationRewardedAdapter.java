package com.ixtenix.inventory.adapters;

import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;

/** The AdMob mediation placements: loaded through Google Mobile Ads as AdMob's own. */
public class AdmobMediationRewardedAdapter extends AdmobRewardedAdapter {

    public AdmobMediationRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }
}
