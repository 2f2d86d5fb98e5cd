/*
 * Drives Unity Ads for one placement. setup initialises the SDK with the app id and this listener;
 * Waterfall calls it once per adapter. Because the SDK reports ready, start and finish with a
 * placement id, each event counts only when it names this placement and the matching loading or
 * showing flag is set.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;

import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/** Unity Ads (Applifier) videos of the entry's placement; a rewarded one rewards a completed video. */
public class ApplifierNonRewardedAdapter extends NetworkFullpageAdapter implements IUnityAdsListener {

    /**
     * Set by fetch and cleared by the first ready or error callback, so a repeated ready event is
     * not reported twice.
     */
    private boolean loading;
    /**
     * Set by show and cleared when the ad finishes or fails to show.
     */
    private boolean showing;

    public ApplifierNonRewardedAdapter(Context context, String providerName, O7AdType adType) {
        super(context, providerName, adType);
    }

    @Override
    public void setup(Activity activity) {
        super.setup(activity);
        UnityAds.initialize(activity, getAppId(), this);
    }

    @Override
    public void fetch(Activity activity) {
        loading = true;
        UnityAds.load(getPlacementId());
    }

    @Override
    public void show(Activity activity) {
        showing = true;
        UnityAds.show(activity, getPlacementId());
    }

    private boolean mine(String placementId) {
        // A null placement id never matches.
        return placementId != null && placementId.equals(getPlacementId());
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if (loading && mine(placementId)) {
            loading = false;
            onAdLoadSuccess();
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        if (showing && mine(placementId)) onAdShowSuccess();
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if (showing && mine(placementId)) {
            showing = false;
            // Rewards only on a rewarded adapter whose video ran to COMPLETED; a skipped or
            // errored video closes without a reward.
            onAdClosed(getAdType() == O7AdType.REWARDED && result == UnityAds.FinishState.COMPLETED);
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // Any error during a load counts as a load failure. Outside a load, only SHOW_ERROR while
        // showing is reported, and every other error is ignored.
        if (loading) {
            loading = false;
            onAdLoadFailed(O7LoadStatus.NO_FILL);
        } else if (showing && error == UnityAds.UnityAdsError.SHOW_ERROR) {
            showing = false;
            onAdShowFail();
        }
    }
}
