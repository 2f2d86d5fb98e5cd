package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;

/** An interstitial or rewarded provider: its loaded ad covers the screen when shown. */
public abstract class FullpageAdapter<T extends BaseAdapter.GridParams> extends BaseAdapter<T> {

    public FullpageAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    public abstract void show(Activity activity);
}
