// Stand-in for Chartboost's delegate: every callback does nothing unless overridden.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * The real delegate also has should-request and should-display callbacks that let the app veto a
 * load or a show; this stub has neither.
 */
public abstract class ChartboostDelegate {

    public void didCacheInterstitial(String location) {
    }

    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
    }

    public void didDisplayInterstitial(String location) {
    }

    public void didClickInterstitial(String location) {
    }

    public void didCloseInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didCacheRewardedVideo(String location) {
    }

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
    }

    public void didDisplayRewardedVideo(String location) {
    }

    public void didClickRewardedVideo(String location) {
    }

    public void didCompleteRewardedVideo(String location, int reward) {
    }

    public void didCloseRewardedVideo(String location) {
    }

    public void didDismissRewardedVideo(String location) {
    }
}
