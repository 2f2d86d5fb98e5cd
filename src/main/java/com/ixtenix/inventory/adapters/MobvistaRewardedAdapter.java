/*
 * Wraps a Mintegral rewarded video. fetch builds a handler for the entry's placement and loads it,
 * show plays it with the grid's app id, and the SDK's callbacks become the base adapter's reports.
 * The reward is decided at close, from whether the video was fully viewed, and fetch must run
 * before show because show uses the handler fetch made.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

/** A Mintegral (Mobvista) rewarded video of the entry's unit; a fully watched one rewards. */
public class MobvistaRewardedAdapter extends NetworkFullpageAdapter implements RewardVideoListener {

    private MTGRewardVideoHandler handler;

    public MobvistaRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        handler = new MTGRewardVideoHandler(activity, getPlacementId());
        handler.setRewardVideoListener(this);
        handler.load();
    }

    @Override
    public void show(Activity activity) {
        // The grid's app id is the argument of the show call; the placement already went to the
        // handler in fetch.
        handler.show(getAppId());
    }

    @Override
    public void onLoadSuccess(String unitId) {
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        onAdLoadSuccess();
    }

    @Override
    public void onVideoLoadFail(String message) {
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onAdShow() {
        onAdShowSuccess();
    }

    @Override
    public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
        // isCompleteView alone decides the reward; the SDK's reward name and amount are ignored.
        onAdClosed(isCompleteView);
    }

    @Override
    public void onShowFail(String message) {
        onAdShowFail();
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        onAdClicked();
    }

    @Override
    public void onVideoComplete(String unitId) {
    }

    @Override
    public void onEndcardShow(String unitId) {
    }
}
