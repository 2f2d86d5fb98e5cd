/*
 * Told on the UI thread when an interstitial page has been preloaded.
 */
package com.ixtenix.funnetworks.o7interstitial;

public interface O7InterstitialLoadedCallback {
    void onInterstitialLoaded(O7InterstitialData data);
}
