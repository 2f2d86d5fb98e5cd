/* Stand-in for the MoPub SDK: a placeholder static native ad (no images). */
package com.mopub.nativeads;

public class StaticNativeAd extends BaseNativeAd {
    public String getMainImageUrl() {
        return null;
    }
}
