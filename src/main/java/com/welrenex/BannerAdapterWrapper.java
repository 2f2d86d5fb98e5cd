/*
 * Wraps a ZplayAdProvider so it can be passed around as an AdHandle.
 */
package com.welrenex;

public class BannerAdapterWrapper implements AdHandle {
    public final ZplayAdProvider bannerAdapter;

    public BannerAdapterWrapper(ZplayAdProvider zplayAdapter) {
        this.bannerAdapter = zplayAdapter;
    }
}
