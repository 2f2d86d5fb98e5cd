/*
 * Wraps a Mintegral interstitial video for the ad grid. fetch builds a handler for the entry's
 * placement and starts loading it, and the SDK's callbacks become the base adapter's load, show,
 * click and close reports. show plays the handler made by the latest fetch, so fetch must run
 * first.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

/** A Mintegral (Mobvista) interstitial video of the entry's unit. */
public class MobvistaNonRewardedAdapter extends NetworkFullpageAdapter implements InterstitialVideoListener {

    /**
     * Replaced on each fetch; null until the first one.
     */
    private MTGInterstitialVideoHandler handler;

    public MobvistaNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        handler = new MTGInterstitialVideoHandler(activity, getPlacementId());
        handler.setRewardVideoListener(this);
        handler.load();
    }

    @Override
    public void show(Activity activity) {
        handler.show();
    }

    /**
     * Reports nothing here; load success waits for onVideoLoadSuccess.
     */
    @Override
    public void onLoadSuccess(String unitId) {
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        onAdLoadSuccess();
    }

    @Override
    public void onVideoLoadFail(String message) {
        // Every load failure counts as no fill, and the SDK's message is dropped.
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onAdShow() {
        onAdShowSuccess();
    }

    @Override
    public void onAdClose(boolean rewardOfferClicked) {
        // A close from this adapter gives no reward: rewardOfferClicked is ignored and false is
        // passed.
        onAdClosed(false);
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
