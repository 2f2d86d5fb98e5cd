package com.welrenex;

/**
 * Runs the owner's callback refresh on whichever thread runs this.
 */
public class ViewRefreshRunnable implements Runnable {
    public ViewRefreshRunnable(ViewHolder owner) {
        this.owner = owner;
    }

    public final ViewHolder owner;

    @Override
    public void run() {
        owner.callback.refresh();
    }
}
