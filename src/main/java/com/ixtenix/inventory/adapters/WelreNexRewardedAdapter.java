package com.ixtenix.inventory.adapters;

import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;

/** The ad SDK's rewarded video: its interstitial, rewarded when the video is watched to the end. */
public class WelreNexRewardedAdapter extends WelreNexNonRewardedAdapter {

    public WelreNexRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }
}
