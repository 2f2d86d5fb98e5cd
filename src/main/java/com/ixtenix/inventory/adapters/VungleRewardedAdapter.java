/*
 * Adds nothing of its own; the inherited onAdEnd rewards when the type is REWARDED and the video
 * completed.
 */
package com.ixtenix.inventory.adapters;

import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;

public class VungleRewardedAdapter extends VungleNonRewardedAdapter {

    public VungleRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }
}
