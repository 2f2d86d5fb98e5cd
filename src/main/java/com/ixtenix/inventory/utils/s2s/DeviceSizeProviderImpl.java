package com.ixtenix.inventory.utils.s2s;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceSizeProviderImpl implements DeviceSizeProvider {

    private final DisplayMetrics metrics;

    public DeviceSizeProviderImpl(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int getScreenWidthLP() {
        return Math.round(metrics.widthPixels / metrics.density);
    }

    @Override
    public int getScreenHeightLP() {
        return Math.round(metrics.heightPixels / metrics.density);
    }
}
