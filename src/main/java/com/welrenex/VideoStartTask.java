package com.welrenex;

public class VideoStartTask implements Runnable {
  
  public final AdClickSource owner;

  public VideoStartTask(AdClickSource owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    VideoAdBridge.getListener(owner.bridge).videoStarted();
  }

}
