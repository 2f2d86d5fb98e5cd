// Stand-in for Smaato's interstitial: a full-screen placeholder; a request without ids fails.
package com.smaato.soma.interstitial;

import adnetwork.Placeholder;

import android.app.Activity;

import com.smaato.soma.AdSettings;

public class Interstitial {

    final Activity activity;
    final AdSettings adSettings = new AdSettings();
    InterstitialAdListener listener;
    boolean ready;

    public Interstitial(Activity activity) {
        this.activity = activity;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void asyncLoadNewBanner() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                // Readiness comes only from adSettings.hasIds(), with no network request, unlike
                // the Smaato SDK, which fetches an ad from its servers.
                ready = adSettings.hasIds();
                if (ready) {
                    listener.onReadyToShow();
                } else {
                    listener.onFailedToLoadAd();
                }
            }
        });
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onWillShow();
        Placeholder.fullScreen(activity, new Runnable() {
            @Override
            public void run() {
                listener.onWillOpenLandingPage();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onWillClose();
            }
        });
    }
}
