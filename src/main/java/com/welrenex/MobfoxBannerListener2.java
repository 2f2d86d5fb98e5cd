/*
 * Mobfox banner listener that turns load results into objects pushed to the request's callback. A
 * successful load wraps the banner in a new relative layout, an ad, a view wrapper and an expiring
 * holder. A failed load pushes a config holder built around this listener. Clicks are recorded in
 * the shared map that the holder also carries.
 */
package com.welrenex;

import android.widget.RelativeLayout;

import com.mobfox.android.MobfoxSDK;

public class MobfoxBannerListener2 implements MobfoxSDK.MFXBannerListener {

    public final MobfoxBannerRequest request;

    public final ObservableStringMap map;

    @Override
    public void onBannerClicked(MobfoxSDK.MFXBanner arg0, String arg1) {
        MobfoxAdProvider.getLogger().debug("mobfox banner clicked");
        // The same map object goes into the holder on load, so the click flag can be read from the
        // delivered ad.
        map.put("AD_CLICKED", "true");
    }

    @Override
    public void onBannerClosed(MobfoxSDK.MFXBanner arg0) {

    }

    @Override
    public void onBannerFinished(MobfoxSDK.MFXBanner arg0) {

    }

    @Override
    public void onBannerLoadFailed(MobfoxSDK.MFXBanner arg0, String arg1) {
        MobfoxAdProvider.getLogger().debug("mobfox banner " + arg1);
        MobfoxAdProvider.getLogger().debug("mobfox onBannerError");
        // A failure is delivered through the same callback as a success, wrapped in
        // ConfigHolder22.
        request.callback.push(new ConfigHolder22(this));
    }

    @Override
    public void onBannerLoaded(MobfoxSDK.MFXBanner banner) {
        // The refresh interval is set to 0 on each loaded banner before it is wrapped.
        MobfoxSDK.setBannerRefresh(banner, 0);
        MobfoxAdProvider.getLogger().debug("mobfox banner loaded");
        MobfoxAdProvider.getLogger().debug("mobfox onBannerLoaded");
        MobfoxAdProvider.getLogger().debug("mobfox SDK onBannerLoaded");
        RelativeLayout parentLayout = new RelativeLayout(MobfoxAdProvider.getContext(request.owner));

        MobfoxBannerAd ad = new MobfoxBannerAd(this, banner, parentLayout);

        AdViewWrapper wrapper = new AdViewWrapper(MobfoxAdProvider.getDeviceInfo(request.owner), parentLayout);

        // Timestamped with the current time in milliseconds and given a listener bound to this
        // banner; the holder is then pushed as the success result.
        NonActivityExpiringAd holder = new NonActivityExpiringAd(System.currentTimeMillis(), ad, wrapper, map, new MobfoxBannerListener(this, banner));
        request.callback.push(holder);
    }

    @Override
    public void onBannerShown(MobfoxSDK.MFXBanner arg0) {

    }

    public MobfoxBannerListener2(MobfoxBannerRequest wk, ObservableStringMap wc) {

        request = wk;
        map = wc;
    }

}
