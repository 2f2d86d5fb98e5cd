/*
 * Session callback holding a MintegralAd. Its four event methods (shown, video completed, clicked
 * and dismissed) all have empty bodies, so every event is dropped.
 */
package com.welrenex;

public class NoOpInterstitialListener implements InterstitialAdSession.AdSessionCallback {

    public final MintegralAd owner;

    public NoOpInterstitialListener(final MintegralAd owner) {
        this.owner = owner;
    }

    @Override
    public void onShown() { }

    @Override
    public void onVideoCompleted(final boolean complete) { }

    @Override
    public void adClicked() { }

    @Override
    public void adDismissed() { }
}
