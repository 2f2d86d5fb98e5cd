/*
 * Object queue whose push is synchronized and wakes every thread waiting on this queue's monitor.
 */
package com.welrenex;

public class SynchronizedQueue extends ObjectQueue<EmptyMarker3> {
  
  public final ZplayAdProvider2 owner;
  public SynchronizedQueue(ZplayAdProvider2 owner) {
    this.owner = owner;
  }
  @Override
  public synchronized void push(EmptyMarker3 e) {
    try {
      super.push(e);
    } finally {
      // notifyAll sits in finally, so waiters wake even if the push throws.
      notifyAll();
    }
  }
}
