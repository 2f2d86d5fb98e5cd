// Stand-in for Flurry's interstitial listener.
package com.flurry.android.ads;

/**
 * The real listener also has onRendered, onAppExit and onVideoCompleted.
 */
public interface FlurryAdInterstitialListener {

    void onFetched(FlurryAdInterstitial ad);

    void onError(FlurryAdInterstitial ad, FlurryAdErrorType adErrorType, int errorCode);

    void onDisplay(FlurryAdInterstitial ad);

    void onClicked(FlurryAdInterstitial ad);

    void onClose(FlurryAdInterstitial ad);
}
