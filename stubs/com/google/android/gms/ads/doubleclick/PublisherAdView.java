/* Stand-in for Google Mobile Ads (Ad Manager): a banner view, loaded as the plain one. */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PublisherAdView extends AdView {
    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... sizes) {
        setAdSize(sizes[0]);
    }

    public void loadAd(PublisherAdRequest request) {
        loadAd((AdRequest) null);
    }
}
