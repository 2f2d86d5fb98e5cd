/*
 * Each fetch makes a fresh frame and native ad for the placement, binds the ad to the native_ad
 * layout and loads it. The frame only asks the ad for its view when attached to a window, so the
 * ad is laid out at display time, not at load. Load and show events go through WelreNexEvents.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.talkingtomcamp.R;
import com.welrenex.android.nativeads.ViewBinder;
import com.welrenex.android.nativeads.WelreNexNativeAd;

/** The ad SDK's native ad, laid out in the app's native_ad layout when it is shown. */
public class WelreNexNativeAdapter extends NetworkBannerAdapter {

    private WelreNexNativeAd ad;
    private FrameLayout view;

    public WelreNexNativeAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        view = new FrameLayout(activity) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // The ad is assigned right after the frame is built, before it can be attached.
                View adView = ad.showAd();
                // When the ad gives no view, the frame stays empty.
                if (adView != null) addView(adView);
            }
        };
        ad = new WelreNexNativeAd(activity, getPlacementId(), new WelreNexEvents(this));
        // The ids map the ad's parts to the layout's views: title, text, call to action, main
        // image, icon and privacy icon.
        ad.setViewBinder(new ViewBinder(R.layout.native_ad, R.id.native_title, R.id.native_text, R.id.native_cta,
                R.id.native_main_image, R.id.native_icon, R.id.native_privacy_icon));
        ad.loadAd();
    }

    @Override
    public View getView() {
        return view;
    }
}
