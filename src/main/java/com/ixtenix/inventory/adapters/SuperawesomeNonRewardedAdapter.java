/*
 * Drives SuperAwesome's class-level interstitial or video ad, chosen by the adapter's ad type.
 * fetch loads the grid's placement number, show plays it, and onEvent turns the SDK's events into
 * the base adapter's reports. The reward flag is cleared at show, set at adEnded and handed to
 * onAdClosed at adClosed.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

import tv.superawesome.sdk.publisher.SAEvent;
import tv.superawesome.sdk.publisher.SAInterface;
import tv.superawesome.sdk.publisher.SAInterstitialAd;
import tv.superawesome.sdk.publisher.SAVideoAd;

/** SuperAwesome interstitials of the entry's placement (a number); a rewarded entry plays videos and rewards one that ended. */
public class SuperawesomeNonRewardedAdapter extends NetworkFullpageAdapter implements SAInterface {

    private boolean rewarded;

    public SuperawesomeNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    /**
     * The placement read as a number and cast to int; a placement that is no number gives 0.
     */
    int placement() {
        return (int) getGridParams().placementNumber();
    }

    @Override
    public void fetch(Activity activity) {
        if (getAdType() == O7AdType.REWARDED) {
            SAVideoAd.setListener(this);
            SAVideoAd.load(placement(), activity);
        } else {
            SAInterstitialAd.setListener(this);
            SAInterstitialAd.load(placement(), activity);
        }
    }

    @Override
    public void show(Activity activity) {
        rewarded = false;
        if (getAdType() == O7AdType.REWARDED) {
            // The listener is set again at show because the SDK class holds it, and another
            // adapter may have set it since this one fetched.
            SAVideoAd.setListener(this);
            SAVideoAd.play(placement(), activity);
        } else {
            SAInterstitialAd.setListener(this);
            SAInterstitialAd.play(placement(), activity);
        }
    }

    @Override
    public void onEvent(int placementId, SAEvent event) {
        switch (event) {
            case adLoaded:
                onAdLoadSuccess();
                break;
            case adFailedToLoad:
                onAdLoadFailed(O7LoadStatus.NO_FILL);
                break;
            case adShown:
                onAdShowSuccess();
                break;
            case adFailedToShow:
                onAdShowFail();
                break;
            case adClicked:
                onAdClicked();
                break;
            case adEnded:
                // adEnded only marks the reward, which is reported when the ad closes.
                rewarded = true;
                break;
            case adClosed:
                onAdClosed(rewarded);
                break;
        }
    }
}
