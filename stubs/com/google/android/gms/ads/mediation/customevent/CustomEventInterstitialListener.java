/* Stand-in for Google Mobile Ads: what a custom-event interstitial reports. */
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int error);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
