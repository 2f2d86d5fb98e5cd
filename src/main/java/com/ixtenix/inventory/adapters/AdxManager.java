package com.ixtenix.inventory.adapters;

import android.os.Bundle;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.ixtenix.funnetworks.agegate.AgeGateInfo;
import com.ixtenix.funnetworks.util.Logger;

/** Ad Manager request settings shared by the adapters that use it. */
public final class AdxManager {

    private static final String TAG = Logger.createTag(AdxManager.class);

    private AdxManager() {
    }

    /**
     * Asks for non-personalised ads ("npa") unless the entry serves interest-based ads, is not
     * forced to filter them, and the user has not turned ad tracking off.
     */
    public static void setIBA(BaseAdapter adapter, PublisherAdRequest.Builder builder, Bundle extras, String coppaDynamic) {
        boolean personalised = adapter.isIBAMode() && !adapter.isForceIBAFilters() && AgeGateInfo.getAdTrackingEnabledStatus(adapter.context);
        if (!personalised) extras.putString("npa", "1");
        Logger.debug(TAG, "%s: personalised %s, coppa %s", adapter, personalised, coppaDynamic);
    }

    public static void addTestDeviceId(PublisherAdRequest.Builder builder) {
        builder.addTestDevice(PublisherAdRequest.DEVICE_ID_EMULATOR);
    }
}
