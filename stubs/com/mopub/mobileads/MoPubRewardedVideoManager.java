/*
 * Stand-in for the MoPub SDK: hands a rewarded custom event's events to the app's rewarded-video listener, as the events
 * of the ad unit the event's class was last loaded for (the event's network id when MoPub did not load it).
 */
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MoPubRewardedVideoManager {
    static final Map<Class<?>, String> adUnits = new ConcurrentHashMap<>();

    private static String adUnit(Class<?> type, String id) {
        return adUnits.getOrDefault(type, id);
    }

    public static void onRewardedVideoLoadSuccess(Class<? extends CustomEventRewardedVideo> type, String id) {
        MoPubRewardedVideos.listener.onRewardedVideoLoadSuccess(adUnit(type, id));
    }

    public static void onRewardedVideoLoadFailure(Class<? extends CustomEventRewardedVideo> type, String id, MoPubErrorCode errorCode) {
        MoPubRewardedVideos.listener.onRewardedVideoLoadFailure(adUnit(type, id), errorCode);
    }

    public static void onRewardedVideoStarted(Class<? extends CustomEventRewardedVideo> type, String id) {
        MoPubRewardedVideos.listener.onRewardedVideoStarted(adUnit(type, id));
    }

    public static void onRewardedVideoClicked(Class<? extends CustomEventRewardedVideo> type, String id) {
        MoPubRewardedVideos.listener.onRewardedVideoClicked(adUnit(type, id));
    }

    public static void onRewardedVideoClosed(Class<? extends CustomEventRewardedVideo> type, String id) {
        MoPubRewardedVideos.listener.onRewardedVideoClosed(adUnit(type, id));
    }

    public static void onRewardedVideoCompleted(Class<? extends CustomEventRewardedVideo> type, String id, MoPubReward reward) {
        MoPubRewardedVideos.listener.onRewardedVideoCompleted(Collections.singleton(adUnit(type, id)), reward);
    }
}
