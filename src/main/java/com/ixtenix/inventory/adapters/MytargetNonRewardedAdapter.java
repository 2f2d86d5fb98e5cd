/*
 * Wraps a myTarget interstitial. fetch loads the grid's slot and show plays it, and the load,
 * display, click and dismiss callbacks go to the base adapter. The reward flag is cleared at each
 * show, set in onVideoCompleted only when the ad type is REWARDED, and passed to onAdClosed at
 * dismiss.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.my.target.ads.InterstitialAd;

/** A myTarget interstitial of the entry's slot (a number); a rewarded entry rewards a completed video. */
public class MytargetNonRewardedAdapter extends NetworkFullpageAdapter implements InterstitialAd.InterstitialAdListener {

    private InterstitialAd ad;
    /**
     * Reset per show, so a completed video from an earlier show cannot reward this one.
     */
    private boolean rewarded;

    public MytargetNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        ad = new InterstitialAd((int) getGridParams().placementNumber(), activity);
        ad.setListener(this);
        ad.load();
    }

    @Override
    public void show(Activity activity) {
        rewarded = false;
        ad.show();
    }

    @Override
    public void onLoad(InterstitialAd ad) {
        onAdLoadSuccess();
    }

    @Override
    public void onNoAd(String reason, InterstitialAd ad) {
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onClick(InterstitialAd ad) {
        onAdClicked();
    }

    @Override
    public void onDisplay(InterstitialAd ad) {
        onAdShowSuccess();
    }

    @Override
    public void onVideoCompleted(InterstitialAd ad) {
        // For a non-rewarded type this keeps the flag false even after a full video.
        rewarded = getAdType() == O7AdType.REWARDED;
    }

    @Override
    public void onDismiss(InterstitialAd ad) {
        onAdClosed(rewarded);
    }
}
