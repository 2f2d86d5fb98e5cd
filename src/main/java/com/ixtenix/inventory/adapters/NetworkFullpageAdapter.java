package com.ixtenix.inventory.adapters;

import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;

/** A full-page provider that wraps an ad network SDK, which loads the grid's placement. */
public abstract class NetworkFullpageAdapter extends FullpageAdapter<PlacementParams> {

    public NetworkFullpageAdapter(Context context, String providerName, O7AdType adType) {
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
