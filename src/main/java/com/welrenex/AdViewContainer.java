/*
 * Adapts an Android ViewGroup to the ad tracking context: ad views are added to the container,
 * with layout params when the marker supplies them. The root ad view is the container's root view
 * wrapped for the same device info.
 */
package com.welrenex;

import android.view.View;
import android.view.ViewGroup;

public class AdViewContainer implements AdTrackingContext {

    public static final Logger2 log = LoggerFactory.getLogger(AdViewContainer.class);

    public final ViewGroup container;
    public final DeviceInfo adHost;

    public AdViewContainer(DeviceInfo adHost, ViewGroup container) {
        this.adHost = adHost;
        this.container = container;
    }

    @Override
    public void addAdView(AdViewHolder welrenexView, AdMarker params) {
        log.debug("welrenexView " + welrenexView + " params " + params);
        
        // The holder must be an AdViewWrapper and the marker a LayoutParamsHolder; any other type
        // throws ClassCastException.
        View view = ((AdViewWrapper) welrenexView).getView();

        if (params == null) {
            log.debug("was null");
            container.addView(view);
        } else {
            log.debug("1");
            ViewGroup.LayoutParams lp = ((LayoutParamsHolder) params).getParams();
            log.debug("2");
            // When the marker holds no layout params, the view is added with the container's
            // default params, the same as when the marker itself is null.
            if (lp == null) {
                log.debug("3");
                container.addView(view);
            } else {
                log.debug("4");
                container.addView(view, lp);
            }
        }
    }

    @Override
    public Object getView() {
        return container;
    }

    @Override
    public AdViewHolder getRootAdView() {
        // Each call wraps the current root view in a new AdViewWrapper.
        View root = container.getRootView();
        return new AdViewWrapper(adHost, root);
    }
}
