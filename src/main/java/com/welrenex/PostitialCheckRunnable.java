package com.welrenex;

/**
 * Reports the result as true unless the placement's result was already reported when this runs.
 */
public class PostitialCheckRunnable implements Runnable {

    public PostitialCheckRunnable(TapjoyPlacementListener owner, AdInstanceHolder.AdCallback listener) {

        this.owner = owner;
        this.listener = listener;
    }

    public final TapjoyPlacementListener owner;
    public final AdInstanceHolder.AdCallback listener;

    @Override
    public void run() {

        if(!owner.owner.owner.connector.pendingLoad) {

            listener.onAdResult(true);
        }
    }
}
