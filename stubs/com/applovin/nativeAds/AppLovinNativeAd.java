// Stand-in for an AppLovin native ad: a placeholder with plain texts and no images or video.
package com.applovin.nativeAds;

import android.content.Context;

public class AppLovinNativeAd {

    public String getTitle() {
        return "AppLovin native ad";
    }

    public String getDescriptionText() {
        return "";
    }

    public String getCtaText() {
        return "Open";
    }

    public String getClickUrl() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public String getVideoUrl() {
        return null;
    }

    /** The placeholder has no click target to open. */
    public void launchClickTarget(Context context) {
    }
}
