/*
 * Loads and shows through the SDK's rewarded video instance. Since that instance is shared, both
 * fetch and show install this adapter as its listener. The SDK's callbacks map to load success or
 * failure, show success, click and close, and close carries whether onRewarded fired during the
 * show.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

/** A Google Mobile Ads rewarded video; the SDK has one, shared by every adapter that loads it. */
public class AdmobRewardedAdapter extends NetworkFullpageAdapter implements RewardedVideoAdListener {

    private boolean rewarded;

    public AdmobRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void fetch(Activity activity) {
        // The adapter that most recently set itself as listener receives the events.
        RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(activity);
        ad.setRewardedVideoAdListener(this);
        ad.loadAd(getPlacementId(), new AdRequest.Builder().build());
    }

    @Override
    public void show(Activity activity) {
        RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(activity);
        // Checks the shared instance, which another adapter may have loaded.
        if (!ad.isLoaded()) {
            onAdShowFail();
            return;
        }
        // Reset for each show, so a reward from an earlier showing does not carry over.
        rewarded = false;
        // Installed again because another adapter may have taken the listener after this one's
        // fetch.
        ad.setRewardedVideoAdListener(this);
        ad.resume(activity);
        ad.show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        onAdLoadSuccess();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        onAdLoadFailed(O7LoadStatus.NO_FILL);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        onAdShowSuccess();
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Read when the video closes.
        rewarded = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // Leaving the app counts as a click.
        onAdClicked();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closed without a reward when onRewarded never fired during this show.
        onAdClosed(rewarded);
    }
}
