/*
 * Runnable that hands the recorded completion flag to the listener of the dispatcher that owns the
 * sessionizer's session.
 */
package com.welrenex;

public class VideoCompleteTask3 implements Runnable {
  public final boolean completed;
  public final SessionizerVideoListener owner;

  public VideoCompleteTask3(SessionizerVideoListener owner, boolean completed) {
    this.owner = owner;
    this.completed = completed;
  }
  
  @Override
  public void run() {
    AdEventDispatcher.getListener(owner.session.owner).videoCompleted(completed);
  }

}
