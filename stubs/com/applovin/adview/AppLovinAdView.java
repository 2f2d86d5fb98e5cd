// Stand-in for AppLovin's banner view: renders an ad as a solid placeholder; a tap is a click that leaves the app.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;

/**
 * A tap reports adClicked and adLeftApplication but opens nothing, so the app stays in front,
 * whereas the SDK opens the ad's destination. adDisplayed fires inside renderAd, and a null
 * listener is skipped.
 */
public class AppLovinAdView extends FrameLayout {

    private final AdViewController controller = new AdViewController();
    private final AppLovinAdSize size;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
    }

    public AdViewController getAdViewController() {
        return controller;
    }

    public void renderAd(final AppLovinAd ad) {
        removeAllViews();
        final View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        final float density = getResources().getDisplayMetrics().density;
        addView(placeholder, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
        placeholder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller.clickListener != null) {
                    controller.clickListener.adClicked(ad);
                }
                if (controller.eventListener != null) {
                    controller.eventListener.adLeftApplication(ad, AppLovinAdView.this);
                }
            }
        });
        if (controller.displayListener != null) {
            controller.displayListener.adDisplayed(ad);
        }
    }
}
