// Stand-in for AppLovin's native ad service: answers on the main looper with placeholder ads.
package com.applovin.nativeAds;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load succeeds with count placeholder ads, empty for zero or less, and no failure is ever
 * reported, unlike the SDK.
 */
public class AppLovinNativeAdService {

    public void loadNativeAds(final int count, final AppLovinNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final List<AppLovinNativeAd> ads = new ArrayList<AppLovinNativeAd>();
                for (int i = 0; i < count; i++) {
                    ads.add(new AppLovinNativeAd());
                }
                listener.onNativeAdsLoaded(ads);
            }
        });
    }
}
