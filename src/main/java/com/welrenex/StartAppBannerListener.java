/*
 * Turns a StartApp Mrec banner's callbacks into entries for the loader's adEventHolder. A failure
 * pushes a BannerFailedEvent. A received ad pushes a BaseAdController that wraps the Mrec view,
 * together with its callbacks and start time. A click only sets AD_CLICKED in the tracker map.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.sautils.android.publish.ads.banner.BannerListener;
import com.welrenex.sautils.android.publish.ads.banner.Mrec;

public class StartAppBannerListener implements BannerListener {

    public final Mrec mrec;

    public StartAppBannerListener(MrecBannerLoader host, Mrec mrec, ObservableStringMap tracker) {

        this.outer = host;
        this.mrec = mrec;
        this.tracker = tracker;
    }

    public final ObservableStringMap tracker;
    public final MrecBannerLoader outer;

    @Override
    public void onClick(View view) {

        // The same tracker map is passed to the controller pushed in onReceiveAd, so the
        // controller can see this flag.
        tracker.put("AD_CLICKED", "true");
    }

    @Override
    public void onFailedToReceiveAd(View view) {

        StartAppAdLoader.getLogger().error("startApp onBannerFailed moPubErrorCode");
        outer.adEventHolder.push(new BannerFailedEvent(this));
    }

    @Override
    public void onReceiveAd(View view) {

        StartAppAdLoader.getLogger().debug("startapp SDK onBannerLoaded");

        OnStartCallback bannerCallback = new OnStartCallback(this);

        // The start time is taken when the ad arrives and is given to the controller.
        long adStartTime = System.currentTimeMillis();

        // Pairs the StartApp loader's host with the Mrec view so the controller can place it.
        final AdViewWrapper wrapper = new AdViewWrapper(
                StartAppAdLoader.getHost(outer.loader),
                mrec
        );

        outer.adEventHolder.push(
                new BaseAdController(
                        adStartTime,
                        bannerCallback,
                        wrapper,
                        tracker,
                        new StartAppBannerCallbacks(this)
                )
        );
    }
}
