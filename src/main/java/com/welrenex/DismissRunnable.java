package com.welrenex;

/**
 * Runnable that reports the ad as dismissed to the given listener.
 */
public class DismissRunnable implements Runnable {

    public DismissRunnable(AdSession2 owner, AdInstanceHolder.AdEventListener2 listener) {

        this.owner = owner;
        this.listener = listener;
    }

    public final AdSession2 owner;
    public final AdInstanceHolder.AdEventListener2 listener;

    @Override
    public void run() {

        listener.adDismissed();
    }
}
