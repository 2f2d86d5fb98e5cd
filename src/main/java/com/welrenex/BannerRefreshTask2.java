/*
 * Waits one refresh interval, then refreshes the banner only if it is still refreshing.
 */
package com.welrenex;

import com.welrenex.android.WelreNexBannerView;

public class BannerRefreshTask2 implements Runnable {

  public final WelreNexBannerView bannerView;

  public BannerRefreshTask2(WelreNexBannerView bannerView2) {
    bannerView = bannerView2;
  }

  @Override
  public void run() {
    try {
      // The interval is in seconds, so 30 gives a 30000 ms sleep. An interrupt ends the task
      // without refreshing.
      Thread.sleep(WelreNexBannerView.getRefreshInterval(bannerView) * 1000);
    } catch (InterruptedException e) {
      return;
    }
    
    if (WelreNexBannerView.isRefreshing(bannerView)) {
      WelreNexBannerView.refresh(bannerView);
    }
    
  }
  
}
