/*
 * Runnable that tells the adapter's current native mediation listener, if one is set, that the ad
 * opened.
 */
package com.welrenex;

import android.util.Log;

public class OpenedNotifier implements Runnable {
  
  public final NativeOpenedCallbacks owner;
  
  public OpenedNotifier(NativeOpenedCallbacks owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      if (owner.adapter.currentNativeMediationListener != null) {
        owner.adapter.currentNativeMediationListener.onAdOpened(owner.adapter);
      }
    } catch (Throwable th) {
      Log.e("ERROR:","failed",th);
    } 
  }

}
