/*
 * Callback that logs onStart for an ad placement and returns null; the placement is not read.
 */
package com.welrenex;

public class StartEventHandler implements Callback2<Void, AdPlacement> {

    public final MoPubBannerListener listener;

    public StartEventHandler(MoPubBannerListener ly) {
        listener = ly;
    }

    @Override
    public Void call(AdPlacement value) {
        MoPubBannerProvider.getLogger().debug("onStart");
        return null;
    }

}
