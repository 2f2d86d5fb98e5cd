package com.ixtenix.inventory.adapters;

import android.content.Context;
import android.view.View;

import com.ixtenix.inventory.interfaces.O7AdType;

/** A banner provider: its loaded ad is a view the manager puts in the banner container. */
public abstract class BannerAdapter<T extends BaseAdapter.GridParams> extends BaseAdapter<T> {

    public BannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    public abstract View getView();
}
