/*
 * Start callback that logs onStart and adds the ad controller's view to the layout, but only when
 * showOnStart was set. It returns null because its result type is Void.
 */
package com.welrenex;

import android.widget.RelativeLayout;

public class ShowViewOnStart implements Callback2<Void, AdPlacement> {
    public final AdViewController adView;
    public final boolean showOnStart;
    public final RelativeLayout layout;

    public ShowViewOnStart(AdViewController adView, boolean showOnStart, RelativeLayout layout) {


        this.adView = adView;
        this.showOnStart = showOnStart;
        this.layout = layout;
    }

    @Override
    public Void call(AdPlacement placement) {
        AdViewProvider.getLogger().info("onStart");
        if (showOnStart)
            layout.addView(adView.view);
        return null;
    }
}
