/* Stand-in for Google Mobile Ads: the rewarded video ad; show puts up a full-screen placeholder and rewards when it closes. */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.Placeholder;

public class RewardedVideoAd {
    private Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void resume(Context context) {
        this.context = context;
    }

    public void pause(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(final String adUnitId, AdRequest request) {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                loaded = !Placeholder.isEmpty(adUnitId);
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final RewardedVideoAdListener l = listener;
        Placeholder.fullScreen(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onRewardedVideoAdLeftApplication();
            }
        }, new Runnable() {
            @Override
            public void run() {
                l.onRewarded(new RewardItem() {
                    public String getType() {
                        return "coins";
                    }

                    public int getAmount() {
                        return 1;
                    }
                });
                l.onRewardedVideoAdClosed();
            }
        });
        l.onRewardedVideoAdOpened();
        l.onRewardedVideoStarted();
    }
}
