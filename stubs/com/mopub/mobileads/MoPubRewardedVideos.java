/*
 * Stand-in for the MoPub SDK: rewarded videos by ad unit id; show puts up a full-screen placeholder on the SDK's start
 * context and rewards when it closes, or, for an ad unit mediated through a custom event, shows the custom event's
 * video, whose events MoPubRewardedVideoManager hands on as the ad unit's.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.internal.Placeholder;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MoPubRewardedVideos {
    static MoPubRewardedVideoListener listener;
    private static final Set<String> loaded = Collections.synchronizedSet(new HashSet<String>());
    private static final Map<String, CustomEventRewardedVideo> mediated = new ConcurrentHashMap<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener l) {
        listener = l;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        CustomEventRewardedVideo event = (CustomEventRewardedVideo) Placeholder.customEvent(adUnitId);
        if (event != null) {
            mediated.put(adUnitId, event);
            MoPubRewardedVideoManager.adUnits.put(event.getClass(), adUnitId);
            event.loadWithSdkInitialized((Activity) MoPub.getContext(), new HashMap<String, Object>(), Placeholder.serverExtras(adUnitId));
            return;
        }
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (Placeholder.isEmpty(adUnitId)) {
                    listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NETWORK_NO_FILL);
                } else {
                    loaded.add(adUnitId);
                    listener.onRewardedVideoLoadSuccess(adUnitId);
                }
            }
        });
    }

    public static void showRewardedVideo(final String adUnitId) {
        CustomEventRewardedVideo event = mediated.remove(adUnitId);
        if (event != null) {
            event.showVideo();
            return;
        }
        if (!loaded.remove(adUnitId)) {
            return;
        }
        final MoPubRewardedVideoListener l = listener;
        Placeholder.fullScreen(MoPub.getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onRewardedVideoClicked(adUnitId);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // The reward is always one "coins" in this stub, unlike MoPub, where the reward's
                // label and amount come from the ad unit's settings on its servers.
                l.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward("coins", 1));
                l.onRewardedVideoClosed(adUnitId);
            }
        });
        l.onRewardedVideoStarted(adUnitId);
    }
}
