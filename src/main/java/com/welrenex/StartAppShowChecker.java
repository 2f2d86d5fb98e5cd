/*
 * Runnable that polls every 100 ms on its handler until the StartApp ad is loaded, then shows it,
 * using the display listener when one is set. Once the timer shows more than 5000 ms, it finishes
 * the activity instead and stops polling.
 */
package com.welrenex;

import android.app.Activity;

public class StartAppShowChecker implements Runnable {

    public final Stopwatch timer;
    public final Activity activity;
    public final SafeHandler handler;
    public final StartAppInterstitialManager owner;

    public StartAppShowChecker(StartAppInterstitialManager owner, Stopwatch timer, Activity activity, SafeHandler handler) {
        super();
        this.owner = owner;
        this.timer = timer;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        StartAppInterstitialManager.getLogger().info("startapp checking to show");

        // The timeout is checked first, so an ad that loads only after 5000 ms is never shown.
        if (timer.getElapsed() > 5000) {
            activity.finish();
            return;
        }

        if (StartAppInterstitialManager.isLoaded(owner)) {
            StartAppInterstitialManager.getLogger().info("startapp ready to show");
            if (StartAppInterstitialManager.getDisplayListener(owner) != null) {
                StartAppInterstitialManager.getStartAppAd(owner).showAd(StartAppInterstitialManager.getDisplayListener(owner));
            } else {
                StartAppInterstitialManager.getStartAppAd(owner).showAd();
            }
        } else {
            handler.postDelayed(this, 100);
        }

    }
}
