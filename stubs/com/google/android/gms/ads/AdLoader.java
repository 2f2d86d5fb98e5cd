/* Stand-in for Google Mobile Ads: the native ad loader; a load delivers a placeholder app-install or content ad on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.internal.Placeholder;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                Builder b = builder;
                if (Placeholder.isEmpty(b.adUnitId)) {
                    b.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else if (b.installListener != null) {
                    b.installListener.onAppInstallAdLoaded(new NativeAppInstallAd(b.context));
                } else if (b.contentListener != null) {
                    b.contentListener.onContentAdLoaded(new NativeContentAd(b.context));
                }
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;
        NativeContentAd.OnContentAdLoadedListener contentListener;
        AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            installListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are ignored here, while the real builder applies them to the loaded ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
