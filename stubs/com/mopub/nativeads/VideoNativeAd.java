/* Stand-in for the MoPub SDK: a placeholder video native ad (no video). */
package com.mopub.nativeads;

public class VideoNativeAd extends BaseNativeAd {
    public String getVastVideo() {
        return null;
    }
}
