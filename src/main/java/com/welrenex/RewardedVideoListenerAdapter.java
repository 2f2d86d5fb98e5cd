/*
 * Bridges MoPub rewarded-video callbacks to the AdLoader3 state of the owner's mopubAd. Load
 * success and load failure set flags on that ad. Start, completion, close and click are passed to
 * its listener when one is set. Playback errors are ignored.
 */
package com.welrenex;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

public class RewardedVideoListenerAdapter implements MoPubRewardedVideoListener {

    public final MoPubLoadRunnable owner;

    public RewardedVideoListenerAdapter(MoPubLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        AdLoader3.getLogger().info("MoPub onRewardedVideoLoadSuccess");
        AdLoader3.setLoaded(owner.mopubAd, true);
    }

    @Override
    public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        AdLoader3.getLogger().info("MoPub onRewardedVideoLoadFailure: " + errorCode);
        // A failure only sets the failed flag and leaves the loaded flag unchanged.
        AdLoader3.setFailed(owner.mopubAd, true);
    }

    @Override
    public void onRewardedVideoStarted(String adUnitId) {
        AdLoader3.Listener listener = AdLoader3.getListener(owner.mopubAd);
        if (listener != null) {
            // The listener is looked up on each callback, so one set after loading still receives
            // later events.
            listener.onShown();
        }
    }

    @Override
    public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
    }

    @Override
    public void onRewardedVideoClosed(String adUnitId) {
        AdLoader3.Listener listener = AdLoader3.getListener(owner.mopubAd);
        if (listener != null) {
            // Closing reports onVideoCompleted(true) before adDismissed, so listeners see the finish
            // first.
            listener.onVideoCompleted(true);
            listener.adDismissed();
        }
    }

    @Override
    public void onRewardedVideoCompleted(Set<String> currencyTypes, MoPubReward reward) {
        AdLoader3.Listener listener = AdLoader3.getListener(owner.mopubAd);
        if (listener != null) {
            // Completion reports onVideoCompleted(false). A later close reports
            // onVideoCompleted(true), so a listener can get both calls for one video.
            listener.onVideoCompleted(false);
        }
    }

    @Override
    public void onRewardedVideoClicked(String adUnitId) {
        AdLoader3.Listener listener = AdLoader3.getListener(owner.mopubAd);
        if (listener != null) {
            listener.adClicked();
        }
    }
}
