/* Stand-in for Facebook Audience Network: an interstitial; shown as a full-screen placeholder. */
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import adnetwork.Placeholder;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                loaded = placementId != null && !placementId.isEmpty();
                if (loaded) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        // The cast needs an Activity context, unlike the real SDK, which opens its own activity
        // and accepts any Context.
        Placeholder.fullScreen((Activity) context, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(InterstitialAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        listener.onInterstitialDisplayed(InterstitialAd.this);
        listener.onLoggingImpression(InterstitialAd.this);
        return true;
    }
}
