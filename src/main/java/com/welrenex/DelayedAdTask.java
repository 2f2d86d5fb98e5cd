/*
 * Runnable that schedules hiding the close button, using the owner's layout, ad view and the outer
 * owner's parameters.
 */
package com.welrenex;

public class DelayedAdTask implements Runnable {

    public final MainThreadPoster3 owner;

    public DelayedAdTask(MainThreadPoster3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        CloseButtonHelper.scheduleCloseButtonHide(owner.layout, owner.adView, owner.owner.getParams());
    }
}
