/*
 * Start callback for StartApp banners that only logs the start event and returns null.
 */
package com.welrenex;

public class OnStartCallback implements Callback2<Void, AdPlacement> {

    public final StartAppBannerListener owner;


    public OnStartCallback(StartAppBannerListener owner) {
        this.owner = owner;
    }

    @Override
    public Void call(AdPlacement v) {
        StartAppAdLoader.getLogger().debug("onStart");
        return null;
    }
}
