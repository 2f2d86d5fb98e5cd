/* Stand-in for the MoPub SDK: a native ad request; it delivers a placeholder ad of a registered renderer's kind on the main looper. */
package com.mopub.nativeads;

import android.content.Context;

import com.google.android.gms.ads.internal.Placeholder;

public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private boolean staticAds, videoAds;

    /**
     * This stub ignores the context, which MoPub's MoPubNative uses to make its requests.
     */
    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * This stub only sets a flag and drops the renderer, whereas MoPub keeps registered renderers
     * to render the ads it loads.
     */
    public void registerAdRenderer(IQZoneMoPubStaticNativeAdRenderer renderer) {
        staticAds = true;
    }

    public void registerAdRenderer(IQZoneMoPubVideoNativeAdRenderer renderer) {
        videoAds = true;
    }

    public void makeRequest() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (Placeholder.isEmpty(adUnitId) || !(staticAds || videoAds)) {
                    listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                } else {
                    listener.onNativeLoad(new NativeAd(staticAds ? new StaticNativeAd() : new VideoNativeAd()));
                }
            }
        });
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
