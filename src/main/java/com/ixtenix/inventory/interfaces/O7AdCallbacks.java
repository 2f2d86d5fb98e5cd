/*
 * The host's callbacks for load, show, click and close; the close flag tells whether the reward
 * was earned.
 */
package com.ixtenix.inventory.interfaces;

public interface O7AdCallbacks {
    void onAdShowSuccess(O7AdInfo info);

    void onAdShowFail(O7AdType type);

    void onAdLoadSuccess(O7AdInfo info);

    void onAdLoadFail(O7AdType type);

    void onAdClosed(O7AdInfo info, boolean rewardShown);

    void onAdClicked(O7AdInfo info);
}
