/*
 * Relays interstitial lifecycle callbacks from the library to the owning holder's wrapper. A
 * finished load and a failed load each set a flag on the wrapper, while landing-page and close
 * events reach the wrapper's listener when one is set.
 */
package com.welrenex;

import com.smaato.soma.interstitial.InterstitialAdListener;

public class SmaatoAdListener implements InterstitialAdListener {

    public final SmaatoAdHolder owner;

    public SmaatoAdListener(SmaatoAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onWillOpenLandingPage() {
        SmaatoAdWrapper.getLogger().debug("smaato will open landing");

        InterstitialWrapper.AdListener2 tracker = SmaatoAdWrapper.getListener(owner.wrapper);
        if (tracker != null) {
            // Opening the landing page ends the ad only in test mode: the listener first gets a
            // false result, then a dismissal.
            if (SmaatoAdWrapper.isTestMode(owner.wrapper)) {
                tracker.onAdFinishedWithResult(false);
                tracker.adDismissed();
            }
        }
    }

    @Override
    public void onWillShow() {
        SmaatoAdWrapper.getLogger().debug("smaato will show");
    }

    @Override
    public void onWillClose() {
        SmaatoAdWrapper.getLogger().debug("smaato will close");

        InterstitialWrapper.AdListener2 tracker = SmaatoAdWrapper.getListener(owner.wrapper);
        if (tracker != null) {
            // The true result is sent only in test mode, but any close with a listener set still
            // sends adDismissed below.
            if (SmaatoAdWrapper.isTestMode(owner.wrapper)) {
                tracker.onAdFinishedWithResult(true);
            }
        }

        if (tracker != null) {
            tracker.adDismissed();
        }
    }

    @Override
    public void onReadyToShow() {
        SmaatoAdWrapper.getLogger().debug("smaato loaded");
        SmaatoAdWrapper.setShowing(owner.wrapper, true);
    }

    @Override
    public void onFailedToLoadAd() {
        SmaatoAdWrapper.getLogger().debug("smaato failed");
        SmaatoAdWrapper.setReady(owner.wrapper, true);
    }
}
