package com.welrenex;

public class DelayedAdTask implements Runnable {

    public final AdShowTask owner;

    public DelayedAdTask(AdShowTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // Hides the close button using the owner's layout, its ad view, and the outer owner's
        // params.
        CloseButtonHelper.scheduleCloseButtonHide(owner.layout, owner.adView, owner.owner.getParams());
    }
}
