/*
 * Adds nothing to its parent, which rewards on close only when constructed with the REWARDED type.
 */
package com.ixtenix.inventory.adapters;

import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;

public class SmaatoRewardedAdapter extends SmaatoNonRewardedAdapter {

    public SmaatoRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }
}
