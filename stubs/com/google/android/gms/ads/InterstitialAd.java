/*
 * Stand-in for Google Mobile Ads: an interstitial; show puts up a full-screen placeholder, or, for an ad unit mediated
 * through a custom event, shows the custom event's interstitial, whose events are the interstitial's own.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.Placeholder;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class InterstitialAd {
    private final Context context;
    private AdListener listener = new AdListener() {
    };
    private String adUnitId;
    private boolean loaded;
    private CustomEventInterstitial event;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        event = (CustomEventInterstitial) Placeholder.customEvent(adUnitId);
        if (event != null) {
            event.requestInterstitialAd(context, new CustomEventInterstitialListener() {
                @Override
                public void onAdLoaded() {
                    loaded = true;
                    listener.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    listener.onAdFailedToLoad(error);
                }

                @Override
                public void onAdOpened() {
                    listener.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    listener.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    listener.onAdClosed();
                }
            }, Placeholder.parameter(adUnitId), null, null);
            return;
        }
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                // An unset ad unit ID fails the load with an invalid-request error here, while the
                // real InterstitialAd throws IllegalStateException from loadAd.
                loaded = !Placeholder.isEmpty(adUnitId);
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (event != null) {
            event.showInterstitial();
            return;
        }
        Placeholder.fullScreen(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
        listener.onAdOpened();
    }
}
