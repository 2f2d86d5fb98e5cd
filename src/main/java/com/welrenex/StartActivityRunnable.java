/*
 * Runnable that starts the given intent using the context of the click listener's outer VAST
 * controller.
 */
package com.welrenex;

import android.content.Intent;

public class StartActivityRunnable implements Runnable {

    public final VastAdController.ClickListener owner;
    public final Intent intent;

    public StartActivityRunnable(VastAdController.ClickListener owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        VastAdController.getContext(owner.outer).startActivity(intent);
    }
}
