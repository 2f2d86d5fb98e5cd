// Stand-in for Ogury's opt-in video: a placeholder that rewards when closed; an empty ad unit id is not available.
package io.presage.interstitial.optinvideo;

import adnetwork.Placeholder;

import android.content.Context;

import io.presage.common.network.models.RewardItem;

public class PresageOptinVideo {

    final Context context;
    final String adUnitId;
    PresageOptinVideoCallback callback;
    boolean loaded;

    public PresageOptinVideo(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        this.callback = callback;
    }

    /**
     * No ad is fetched over the network, unlike the Ogury SDK; only a null or empty ad unit id
     * fails.
     */
    public void load() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdNotAvailable();
                    return;
                }
                loaded = true;
                callback.onAdAvailable();
                callback.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            callback.onAdError(0);
            return;
        }
        loaded = false;
        callback.onAdDisplayed();
        Placeholder.show(context, new Runnable() {
            @Override
            public void run() {
                callback.onAdRewarded(new RewardItem());
                callback.onAdClosed();
            }
        });
    }
}
