/*
 * Hands a dismissal to the given AdCallback when run, so it can be posted to another thread; the
 * owner is only stored.
 */
package com.welrenex;

public class DismissRunnable implements Runnable {

    public DismissRunnable(TapjoyPlacementListener owner, AdInstanceHolder.AdCallback listener) {

        this.owner = owner;
        this.listener = listener;
    }

    public final TapjoyPlacementListener owner;
    public final AdInstanceHolder.AdCallback listener;

    @Override
    public void run() {

        listener.adDismissed();
    }
}
