package com.ixtenix.inventory.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public final class Util {

    private Util() {
    }

    /**
     * The periodic ads payload ("periodicAds" in prefs) as cls when it came after the grid;
     * null when there is none or the grid is newer.
     */
    public static <T> T usePeriodicAdsOverGridAds(Context context, Class<T> cls) throws IOException {
        SharedPreferences prefs = context.getSharedPreferences(com.ixtenix.funnetworks.util.Util.PREFS, Context.MODE_PRIVATE);
        if (prefs.getLong("periodicAdsTime", 0) <= prefs.getLong("gridDownloadTime", 0)) return null;
        return com.ixtenix.funnetworks.util.Util.JSONToObj(context, "periodicAds", cls);
    }
}
