/*
 * Bridges AdMob ad events to the owning AdMobLoader. Load success and failure set flags on the
 * loader, while click, close and leave-application events go to its reward listener when one is
 * set. completionReported stops a close that follows leaving the app from reporting completion and
 * dismissal a second time.
 */
package com.welrenex;

import com.google.android.gms.ads.AdListener;

public class AdMobListener extends AdListener {
  
  public final AdMobLoader owner;

  private boolean completionReported;

  public AdMobListener(AdMobLoader owner) {
    this.owner = owner;
  }

  @Override
  public void onAdClicked() {
    AdMobSession.RewardListener nativeListener = AdMobLoader.getRewardListener(owner);
    if (nativeListener != null) {
      nativeListener.adClicked();
    }
  }

  @Override
  public void onAdClosed() {
    AdMobSession.RewardListener nativeListener = AdMobLoader.getRewardListener(owner);
    // Reports completion and dismissal on close only if onAdLeftApplication has not already done
    // so for this showing.
    if (nativeListener != null && !completionReported) {
      nativeListener.videoCompleted(true);
      nativeListener.adDismissed();
    }
    // Cleared on every close, so the next showing starts fresh.
    completionReported = false;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    super.onAdFailedToLoad(errorCode);
    AdMobLoader.setFailed(owner, true);
  }

  @Override
  public void onAdLeftApplication() {
    super.onAdLeftApplication();
    AdMobSession.RewardListener nativeListener = AdMobLoader.getRewardListener(owner);
    if (nativeListener != null && !completionReported) {
      completionReported = true;
      nativeListener.videoCompleted(true);
      nativeListener.adDismissed();
    }
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    AdMobLoader.setLoaded(owner, true);
  }

  @Override
  public void onAdOpened() {
    super.onAdOpened();
    // Reset on open as well, in case no close followed the last showing.
    completionReported = false;
 
  }
  


}
