/*
 * Callback that only logs when an instant ad reports it was not shown, and always returns null.
 */
package com.welrenex;

public class InstantHideCallback implements Callback2<Void, Boolean> {
  
  public final MainThreadTaskOwner host;
  public InstantHideCallback(MainThreadTaskOwner host) {
    this.host = host;
  }

  @Override
  public Void call(Boolean shown) {
    // shown is unboxed here, so a null argument throws.
    if (!shown) {
      InstantAdController.getLogger().debug("HIDE INSTANT");
    }
    return null;
  }

}
