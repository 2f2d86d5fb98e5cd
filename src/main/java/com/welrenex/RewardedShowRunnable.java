/*
 * Shows what AdLoader3 has prepared, chosen by its ad spec: a MoPub rewarded video for the
 * loader's ad unit id, or the loader's static interstitial.
 */
package com.welrenex;

import com.mopub.mobileads.MoPubRewardedVideos;

public class RewardedShowRunnable implements Runnable {
    public final AdLoader3 owner;

    public RewardedShowRunnable(AdLoader3 rewardedAdController) {
        this.owner = rewardedAdController;
    }

    @Override
    public void run() {
        switch (AdLoader3.getAdSpec(this.owner)) {
            case VIDEO:
                MoPubRewardedVideos.showRewardedVideo(this.owner.adUnitId);
                break;
            case STATIC_INTERSTITIAL:
                AdLoader3.getInterstitial(this.owner).show();
                break;
            // Any other spec shows nothing.
            default:
                break;
        }
    }
}
