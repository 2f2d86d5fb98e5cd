/* Stand-in for Google Mobile Ads: what a custom-event banner reports. */
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(int error);

    void onAdClicked();
}
