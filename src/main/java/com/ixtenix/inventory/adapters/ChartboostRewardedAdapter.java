/*
 * Gives the Chartboost rewarded entry its own class with all behaviour inherited; the parent
 * already switches to rewarded-video calls when the ad type is REWARDED.
 */
package com.ixtenix.inventory.adapters;

import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;

/** Chartboost rewarded videos under the entry's own location. */
public class ChartboostRewardedAdapter extends ChartboostNonRewardedAdapter {

    public ChartboostRewardedAdapter(Context context, String providerName, O7AdType adType, ChartboostCustomLocation location) {
        super(context, providerName, adType, location);
    }
}
