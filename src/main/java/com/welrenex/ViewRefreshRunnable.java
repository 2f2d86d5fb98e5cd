package com.welrenex;

/**
 * Tells the owner's callback that the load completed, on whichever thread runs this.
 */
public class ViewRefreshRunnable implements Runnable {
    public ViewRefreshRunnable(LoadAttemptRunnable owner) {
        this.owner = owner;
    }

    public final LoadAttemptRunnable owner;

    @Override
    public void run() {
        owner.callback.onComplete();
    }
}
