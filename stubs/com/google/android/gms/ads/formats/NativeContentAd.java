/* Stand-in for Google Mobile Ads: a placeholder content native ad. */
package com.google.android.gms.ads.formats;

import android.content.Context;

public class NativeContentAd extends NativeAd {

    public NativeContentAd(Context context) {
        super(context);
    }

    public Image getLogo() {
        return image;
    }

    public CharSequence getAdvertiser() {
        return "Stand-in";
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
