package com.ixtenix.inventory.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

/** Banners: show loads one when none is loaded, and puts it in the container. */
public interface O7BannerAd {
    void setCallback(O7AdCallbacks callback);

    void show(Activity activity, ViewGroup container);

    void hide();

    void setManuallySelectedProviders(List<String> providers);
}
