/* Stand-in for Facebook Audience Network: a rewarded video; shown as a full-screen placeholder, completed when closed. */
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import adnetwork.Placeholder;

public class RewardedVideoAd implements Ad {
    private final Context context;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                loaded = placementId != null && !placementId.isEmpty();
                if (loaded) {
                    listener.onAdLoaded(RewardedVideoAd.this);
                } else {
                    listener.onError(RewardedVideoAd.this, AdError.NO_FILL);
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
        Placeholder.fullScreen((Activity) context, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(RewardedVideoAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Completion fires only when the placeholder is closed, just before the close
                // event, while the real SDK reports it when the video has played to its end.
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoClosed();
            }
        });
        listener.onLoggingImpression(RewardedVideoAd.this);
        return true;
    }
}
