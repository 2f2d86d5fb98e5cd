package com.ixtenix.inventory.interfaces;

import android.app.Activity;

import java.util.List;

/** Interstitials or rewarded videos: a waterfall over the providers the grid names. */
public interface O7FullpageAd {
    void setCallback(O7AdCallbacks callback);

    void setSoftCallback(O7SoftCallbacks callback);

    void fetch(Activity activity);

    void show(Activity activity);

    boolean isLoaded();

    /** Providers tried instead of the grid's; null goes back to the grid's. */
    void setManuallySelectedProviders(List<String> providers);
}
