package com.welrenex;

public class VideoCompleteTask3 implements Runnable {
  public final boolean completed;
  public final AdClickOwner owner;

  public VideoCompleteTask3(AdClickOwner owner, boolean completed) {
    this.owner = owner;
    this.completed = completed;
  }
  
  @Override
  public void run() {
    Sessionizer.getAdListener(owner.session.sessionizer).videoCompleted(completed);
  }

}
