/* Stand-in for the myTarget SDK: an interstitial (or video) of a slot; shown as a full-screen placeholder, its video completed when closed. */
package com.my.target.ads;

import android.app.Activity;
import android.content.Context;

import adnetwork.Placeholder;

public class InterstitialAd {
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);
    }

    private final int slotId;
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                // In this stub any slot above 0 loads; myTarget asks its servers, which can return
                // no ad even for a valid slot.
                loaded = slotId > 0;
                if (loaded) {
                    listener.onLoad(InterstitialAd.this);
                } else {
                    listener.onNoAd("no slot", InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Placeholder.fullScreen((Activity) context, new Runnable() {
            @Override
            public void run() {
                listener.onClick(InterstitialAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onVideoCompleted(InterstitialAd.this);
                listener.onDismiss(InterstitialAd.this);
            }
        });
        listener.onDisplay(this);
    }
}
