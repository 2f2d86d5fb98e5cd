/*
 * Runnable that reports an interstitial dismissal to the ad content inside the container's loaded
 * params.
 */
package com.welrenex;

public class DismissTask implements Runnable {
  
  public final AdCallbackRouter owner;
  public final AdContainer ad;
  
  public DismissTask(AdCallbackRouter owner, AdContainer ad) {
    this.owner = owner;
    this.ad = ad;
  }

  @Override
  public void run() {
    AdCallbackRouter.getLogger().debug("calling onDismissed");
    // The placement is always INTERSTITIAL, whatever kind of ad the container holds.
    ad.getLoadedParams().getAd().onDismissed(AdPlacement.INTERSTITIAL);
  }

}
