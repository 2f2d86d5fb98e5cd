/*
 * Receives the outcome of a native ad load and pushes one entry onto the owner's resultQueue for
 * each event: a failure wrapper, or a wrapper around a new RelativeLayout and the native ad. The
 * owner's loader supplies the context and host used to build the view, and the owner supplies the
 * app id.
 */
package com.welrenex;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welrenex.sautils.android.publish.ads.nativead.saNativeAd;
import com.welrenex.sautils.android.publish.adsCommon.Ad;
import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppNativeListener implements AdEventListener{

    private final NativeOwnerHolder owner;
    private final saNativeAd nativeAd;

    public StartAppNativeListener(NativeOwnerHolder inOwner,saNativeAd inAd){
        owner = inOwner;
        nativeAd = inAd;
    }
    @Override
    public void onFailedToReceiveAd(Ad ad) {
        StartAppAdLoader.getLogger().debug("failed to load startapp native ");
        // A failure is pushed as an entry too, so the queue gets a result for failed loads as well
        // as successful ones.
        owner.resultQueue.push(new AdTargetWrapper(this));
    }

    @Override
    public void onReceiveAd(Ad ad) {
        StartAppAdLoader.getLogger().debug("Succeeded to load startapp native");
        RelativeLayout rl = new RelativeLayout(StartAppAdLoader.getContext(owner.loader));
        // The layout fills its parent in both directions.
        RelativeLayout.LayoutParams dfaultParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(dfaultParams);

        ResultToVoidConverter r2v = new ResultToVoidConverter(this);
        // The wrapper's start time is taken when the ad is received, not when the load began.
        long start = System.currentTimeMillis();
        SaNativeAdWrapper wrapper = new SaNativeAdWrapper(start, r2v,new AdViewWrapper(StartAppAdLoader.getHost(owner.loader),rl),owner.startAppId, new EmptyCallbacks2(this),nativeAd);

        owner.resultQueue.push(wrapper);

    }


}
