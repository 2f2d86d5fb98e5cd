package com.ixtenix.inventory.adapters;

import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;

/** A banner (or native) provider that wraps an ad network SDK, which loads the grid's placement. */
public abstract class NetworkBannerAdapter extends BannerAdapter<PlacementParams> {

    public NetworkBannerAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public String getPlacementId() {
        return getGridParams().placement;
    }

    protected String getAppId() {
        return getGridParams().appId;
    }

    @Override
    protected PlacementParams newGridParams() {
        return new PlacementParams();
    }
}
