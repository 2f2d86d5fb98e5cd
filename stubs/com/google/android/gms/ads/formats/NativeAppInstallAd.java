/* Stand-in for Google Mobile Ads: a placeholder app-install native ad (no price, store, rating or video). */
package com.google.android.gms.ads.formats;

import android.content.Context;

import com.google.android.gms.ads.VideoController;

public class NativeAppInstallAd extends NativeAd {
    private final VideoController videoController = new VideoController();

    public NativeAppInstallAd(Context context) {
        super(context);
    }

    public Image getIcon() {
        return image;
    }

    /**
     * Price, store and star rating are always null, unlike a loaded ad's.
     */
    public CharSequence getPrice() {
        return null;
    }

    public CharSequence getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
