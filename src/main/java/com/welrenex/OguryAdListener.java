/*
 * Receives Presage interstitial events, logs each one at error level, and updates the owner's
 * manager or its listener. A successful load sets the loaded flag, while an error, no ad available
 * or no ad loaded all set the shown flag instead. Closing reports a completed video and then a
 * dismissal.
 */
package com.welrenex;

import io.presage.interstitial.PresageInterstitialCallback;

public class OguryAdListener implements PresageInterstitialCallback {
    public final PresageLoader owner;

    public OguryAdListener(PresageLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdAvailable() {
        // Availability is only logged; the loaded flag waits for onAdLoaded.
        OguryInterstitialManager.getLogger().error("ogury on ad available");
    }

    @Override
    public void onAdClosed() {
        OguryInterstitialManager.getLogger().error("ogury on ad closed");
        // With no listener set the close is only logged; otherwise completion is sent before
        // dismissal, with true marking the video as fully watched.
        if (OguryInterstitialManager.getListener(owner.owner) != null) {
            OguryInterstitialManager.getListener(owner.owner).onVideoCompleted(true);
            OguryInterstitialManager.getListener(owner.owner).adDismissed();
        }
    }

    /**
     * A display is reported to the listener as the ad's start.
     */
    @Override
    public void onAdDisplayed() {
        OguryInterstitialManager.getLogger().error("ogury on ad displayed");
        if (OguryInterstitialManager.getListener(owner.owner) != null) {
            OguryInterstitialManager.getListener(owner.owner).onStarted();
        }
    }

    @Override
    public void onAdError(int error) {
        OguryInterstitialManager.getLogger().error("ogury on ad error " + error);
        // An error sets the same shown flag as the not-available and not-loaded cases, so all
        // three end the attempt alike.
        OguryInterstitialManager.setShown(owner.owner, true);
    }

    @Override
    public void onAdLoaded() {
        OguryInterstitialManager.getLogger().error("ogury on ad loaded");
        OguryInterstitialManager.setLoaded(owner.owner, true);
    }

    @Override
    public void onAdNotAvailable() {
        OguryInterstitialManager.getLogger().error("ogury on ad not available");
        OguryInterstitialManager.setShown(owner.owner, true);
    }

    @Override
    public void onAdNotLoaded() {
        OguryInterstitialManager.getLogger().error("ogury on ad not loaded");
        OguryInterstitialManager.setShown(owner.owner, true);
    }

}
