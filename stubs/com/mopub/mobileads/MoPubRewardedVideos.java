/* Stand-in for the MoPub SDK: rewarded videos by ad unit id; show puts up a full-screen placeholder on the SDK's start context and rewards when it closes. */
package com.mopub.mobileads;

import android.view.View;

import com.google.android.gms.ads.internal.Placeholder;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    static MoPubRewardedVideoListener listener;
    private static final Set<String> loaded = Collections.synchronizedSet(new HashSet<String>());

    public static void setRewardedVideoListener(MoPubRewardedVideoListener l) {
        listener = l;
    }

    public static void loadRewardedVideo(final String adUnitId) {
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
                l.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward("coins", 1));
                l.onRewardedVideoClosed(adUnitId);
            }
        });
        l.onRewardedVideoStarted(adUnitId);
    }
}
