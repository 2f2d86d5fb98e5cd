/*
 * Stand-in for Google Mobile Ads: the rewarded video ad; show puts up a full-screen placeholder and rewards when it
 * closes, or, for an ad unit mediated through a network's adapter, shows the adapter's video, whose events are its own.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.Placeholder;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

public class RewardedVideoAd {
    private Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private MediationRewardedVideoAdAdapter adapter;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void resume(Context context) {
        this.context = context;
    }

    /**
     * Does nothing here, unlike the library, which pauses the ad.
     */
    public void pause(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(final String adUnitId, AdRequest request) {
        adapter = (MediationRewardedVideoAdAdapter) Placeholder.customEvent(adUnitId);
        if (adapter != null) {
            Bundle parameters = new Bundle();
            parameters.putString("parameter", Placeholder.parameter(adUnitId));
            adapter.initialize(context, null, null, new MediationRewardedVideoAdListener() {
                @Override
                public void onInitializationSucceeded(MediationRewardedVideoAdAdapter a) {
                }

                @Override
                public void onAdLoaded(MediationRewardedVideoAdAdapter a) {
                    loaded = true;
                    listener.onRewardedVideoAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(MediationRewardedVideoAdAdapter a, int error) {
                    listener.onRewardedVideoAdFailedToLoad(error);
                }

                @Override
                public void onAdOpened(MediationRewardedVideoAdAdapter a) {
                    listener.onRewardedVideoAdOpened();
                }

                @Override
                public void onVideoStarted(MediationRewardedVideoAdAdapter a) {
                    listener.onRewardedVideoStarted();
                }

                @Override
                public void onAdClicked(MediationRewardedVideoAdAdapter a) {
                    listener.onRewardedVideoAdLeftApplication();
                }

                @Override
                public void onRewarded(MediationRewardedVideoAdAdapter a, RewardItem reward) {
                    listener.onRewarded(reward);
                }

                @Override
                public void onAdClosed(MediationRewardedVideoAdAdapter a) {
                    listener.onRewardedVideoAdClosed();
                }
            }, parameters, null);
            adapter.loadAd(null, parameters, null);
            return;
        }
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty ad unit loads and the request is ignored; the library asks its
                // servers for an ad.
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
        if (adapter != null) {
            adapter.showVideo();
            return;
        }
        final RewardedVideoAdListener l = listener;
        Placeholder.fullScreen(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onRewardedVideoAdLeftApplication();
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Rewards a fixed one coin whenever the placeholder closes, watched or not; the
                // library's reward comes from the ad unit's settings.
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
