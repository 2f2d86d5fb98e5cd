/* Stand-in for the MoPub SDK: hands a rewarded custom event's events to the app's rewarded-video listener, the event's network id as the ad unit. */
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Collections;

public class MoPubRewardedVideoManager {
    public static void onRewardedVideoLoadSuccess(Class<? extends CustomEventRewardedVideo> type, String id) {
        MoPubRewardedVideos.listener.onRewardedVideoLoadSuccess(id);
    }

    public static void onRewardedVideoLoadFailure(Class<? extends CustomEventRewardedVideo> type, String id, MoPubErrorCode errorCode) {
        MoPubRewardedVideos.listener.onRewardedVideoLoadFailure(id, errorCode);
    }

    public static void onRewardedVideoStarted(Class<? extends CustomEventRewardedVideo> type, String id) {
        MoPubRewardedVideos.listener.onRewardedVideoStarted(id);
    }

    public static void onRewardedVideoClicked(Class<? extends CustomEventRewardedVideo> type, String id) {
        MoPubRewardedVideos.listener.onRewardedVideoClicked(id);
    }

    public static void onRewardedVideoClosed(Class<? extends CustomEventRewardedVideo> type, String id) {
        MoPubRewardedVideos.listener.onRewardedVideoClosed(id);
    }

    public static void onRewardedVideoCompleted(Class<? extends CustomEventRewardedVideo> type, String id, MoPubReward reward) {
        MoPubRewardedVideos.listener.onRewardedVideoCompleted(Collections.singleton(id), reward);
    }
}
