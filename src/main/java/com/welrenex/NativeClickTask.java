/*
 * Runnable that reports an ad click to the listener of the router reached through the owner's
 * loader.
 */
package com.welrenex;

public class NativeClickTask implements Runnable {
  
  public final InterstitialAdListener2 owner;
  
  public NativeClickTask(InterstitialAdListener2 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    AdCallbackRouter.getListener(owner.loader.router).adClicked();
  }

}
