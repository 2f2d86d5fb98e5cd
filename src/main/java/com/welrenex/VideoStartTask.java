/*
 * Runnable that reports a video start to the reward listener bound to the AdColony event
 * listener's owner.
 */
package com.welrenex;

public class VideoStartTask implements Runnable {
  
  public final AdColonyEventListener owner;

  public VideoStartTask(AdColonyEventListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    RewardListenerBinder.getListener(owner.owner).videoStarted();
  }

}
